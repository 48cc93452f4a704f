/*
 * Resets state before the superclass handles an item when flags equal the mask and the code is 0;
 * afterwards, only if flags are zero, the item code selects a busy toggle or a cursor send plus
 * helper lookup.
 */
package unnamed;

public class ItemUseHandler extends BackgroundCacheLoader {

    @Override
    public void onItemClick(Item3 item, int slot, int count) {
        if (getMode() == getIdleMode() && item.index == 0) {
            resetState();
        }
        super.onItemClick(item, slot, count);

        // Flags are read again here because super.onUse may have changed them.
        if (getMode() == 0) {
            int code = item.index;
            if (code == 2001) {
                setBusy(false);
            } else if (code == 0) {
                setBusy(true);
            } else if (code == 1001) {
                stage = 1;
                ProgressRenderer cur = item.cursor;
                updateCursor(cur, cur.clickedIndex);
                itemMenu = BackgroundCacheLoader.createTile(item, this, spriteArray[0]);
                // find has already run with args[0] here, so a null argument leaves error state 2
                // and a resolver call.
                if (spriteArray[0] == null) {
                    errorState(2);
                    GameData.getInstance().chat.addMessage(Messages.noTarget, -1);
                    return;
                }
            } else if (code == 1002) {
                stage = 0;
                ProgressRenderer cur = item.cursor;
                updateCursor(cur, cur.clickedIndex);
                itemMenu = BackgroundCacheLoader.createTile(item, this, spriteArray[1]);
                return;
            } else if (code == 1003) {
                stage = 0;
                ProgressRenderer cur = item.cursor;
                updateCursor(cur, cur.clickedIndex);
                // The cursor position indexes table directly, so it must lie within table's
                // bounds.
                itemMenu = BackgroundCacheLoader.createTile(item, this, gridItems[item.cursor.clickedIndex]);
                return;
            }
        }
    }

}
