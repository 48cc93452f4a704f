/*
 * Resets state before the superclass handles an item when flags equal the mask and the code is 0;
 * afterwards, only if flags are zero, the item code selects a busy toggle or a cursor send plus
 * helper lookup.
 */
package unnamed;

public class ItemUseHandler extends Base {

    @Override
    public void onUse(Item3 item, int slot, int count) {
        if (getFlags() == getMask() && item.code == 0) {
            resetState();
        }
        super.onUse(item, slot, count);

        // Flags are read again here because super.onUse may have changed them.
        if (getFlags() == 0) {
            int code = item.code;
            if (code == 2001) {
                setBusy(false);
            } else if (code == 0) {
                setBusy(true);
            } else if (code == 1001) {
                stage = 1;
                Cursor cur = item.cursor;
                sendCursor(cur, cur.pos);
                pendingResult = helper.find(item, this, args[0]);
                // find has already run with args[0] here, so a null argument leaves error state 2
                // and a resolver call.
                if (args[0] == null) {
                    errorState(2);
                    Lookup.getHelper().resolver.apply(Codes.I6, -1);
                    return;
                }
            } else if (code == 1002) {
                stage = 0;
                Cursor cur = item.cursor;
                sendCursor(cur, cur.pos);
                pendingResult = helper.find(item, this, args[1]);
                return;
            } else if (code == 1003) {
                stage = 0;
                Cursor cur = item.cursor;
                sendCursor(cur, cur.pos);
                // The cursor position indexes table directly, so it must lie within table's
                // bounds.
                pendingResult = helper.find(item, this, table[item.cursor.pos]);
                return;
            }
        }
    }

}
