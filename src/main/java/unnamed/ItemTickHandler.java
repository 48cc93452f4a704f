package unnamed;

public class ItemTickHandler extends Base {

    @Override
    public void update(Item3 item, int tick, int flags) {
        // Pending state is cleared before super.update runs, and only for type 0 items in idle
        // mode.
        if (currentMode() == idleMode() && item.type == 0) {
            clearPending();
        }
        super.update(item, tick, flags);
        if (currentMode() == 0) {
            int type = item.type;
            if (type != 0) {
                Entry entry;
                switch (type) {
                case 1001: {
                    stage = 1;
                    Cursor cursor = item.cursor;
                    process(cursor, cursor.index);
                    entry = entries[0];
                    break;
                }
                case 1002: {
                    stage = 2;
                    Cursor cursor = item.cursor;
                    process(cursor, cursor.index);
                    entry = slots[item.cursor.index];
                    break;
                }
                case 1003: {
                    stage = 3;
                    Cursor cursor = item.cursor;
                    process(cursor, cursor.index);
                    offset = EntryTable.getValue(item, this, entries[1]);
                    return;
                }
                default:
                    return;
                }
                // Only cases 1001 and 1002 reach here. Case 1003 computes offset from entries[1]
                // itself, and other types leave offset unchanged.
                offset = EntryTable.getValue(item, this, entry);
                return;
            }
            // k is counted in a separate pass because the count is written before the slot data.
            // Both loops must skip the same null slots.
            int k = 0;
            try {
                for (int j = 0; j < slots.length; j++) {
                    if (slots[j] != null) {
                        k++;
                    }
                }
                // Send the selected entry together with every filled slot.
                if (entries[0] != null && k != 0) {
                    Packet packet = new Packet((byte) 0xdd);
                    packet.writeInt(entries[0].id);
                    packet.writeData(entries[0].data);
                    packet.writeInt(k);
                    for (int i = 0; i < slots.length; i++) {
                        if (slots[i] != null) {
                            packet.writeData(slots[i].data);
                        }
                    }

                    packet.flush();
                    return;
                }
                // Nothing to send: show a notice in red.
                Registry.getInstance().messageLog.addMessage(
                        Strings.MESSAGE_PREFIX
                                + Registry.getInstance().table[563].type,
                        0xffff0000);
            } catch (Exception e) {
                // Failures are reported and swallowed, so update still returns normally.
                Log.error(e);
            }
        }
    }
}
