package unnamed;

public class ItemTickHandler extends BackgroundCacheLoader {

    @Override
    public void onItemClick(Item3 item, int tick, int flags) {
        // Pending state is cleared before super.update runs, and only for type 0 items in idle
        // mode.
        if (getMode() == getIdleMode() && item.index == 0) {
            resetState();
        }
        super.onItemClick(item, tick, flags);
        if (getMode() == 0) {
            int type = item.index;
            if (type != 0) {
                Item entry;
                switch (type) {
                case 1001: {
                    stage = 1;
                    ProgressRenderer cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    entry = spriteArray[0];
                    break;
                }
                case 1002: {
                    stage = 2;
                    ProgressRenderer cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    entry = gridItems[item.cursor.clickedIndex];
                    break;
                }
                case 1003: {
                    stage = 3;
                    ProgressRenderer cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    itemMenu = BackgroundCacheLoader.createTile(item, this, spriteArray[1]);
                    return;
                }
                default:
                    return;
                }
                // Only cases 1001 and 1002 reach here. Case 1003 computes offset from entries[1]
                // itself, and other types leave offset unchanged.
                itemMenu = BackgroundCacheLoader.createTile(item, this, entry);
                return;
            }
            // k is counted in a separate pass because the count is written before the slot data.
            // Both loops must skip the same null slots.
            int k = 0;
            try {
                for (int j = 0; j < gridItems.length; j++) {
                    if (gridItems[j] != null) {
                        k++;
                    }
                }
                // Send the selected entry together with every filled slot.
                if (spriteArray[0] != null && k != 0) {
                    Packet packet = new Packet((byte) 0xdd);
                    packet.writeInt(spriteArray[0].pos);
                    packet.writeInt(spriteArray[0].id);
                    packet.writeInt(k);
                    for (int i = 0; i < gridItems.length; i++) {
                        if (gridItems[i] != null) {
                            packet.writeInt(gridItems[i].id);
                        }
                    }

                    packet.flush();
                    return;
                }
                // Nothing to send: show a notice in red.
                GameData.getInstance().chat.addMessage(
                        Messages.NOTICE
                                + GameData.getInstance().itemTemplates[563].name,
                        0xffff0000);
            } catch (Exception e) {
                // Failures are reported and swallowed, so update still returns normally.
                Log.error(e);
            }
        }
    }
}
