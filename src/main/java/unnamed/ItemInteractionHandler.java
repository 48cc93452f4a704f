package unnamed;

public class ItemInteractionHandler extends BackgroundCacheLoader {

    @Override
    public void onItemClick(Item3 item, int x,
                            int y) {
        if (getMode() == getIdleMode() &&
                item.index == 0) {
            resetState();
        }

        // The base handler runs first and may change the mode; the rest only runs if the mode is 0
        // afterwards.
        super.onItemClick(item, x, y);
        if (getMode() != 0) {
            return;
        }

        int kind = item.index;
        int itemIndex = 0;
        if (kind != 0) {
            Item entry;
            switch (kind) {
                case 1001:
                    stage = 1;
                    ProgressRenderer cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);

                    entry = spriteArray[0];
                    break;
                case 1002:
                    stage = 2;
                    cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    entry = gridItems[item.cursor.clickedIndex];
                    break;
                case 1003:
                    stage = 3;
                    cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    // This case opens the menu on the second selected entry and returns, skipping
                    // the shared open below.
                    itemMenu = BackgroundCacheLoader.createTile(item, this, spriteArray[1]);
                    return;
                default:
                    return;
            }
            itemMenu = BackgroundCacheLoader.createTile(item, this, entry);
        } else {
            int slotIndex = 0;
            int count = 0;
            try {
                Item[] entries = gridItems;
                while (slotIndex < entries.length) {
                    if (entries[slotIndex] != null) count++;
                    slotIndex++;
                }
                // The packet is sent only with a selected entry and at least one filled slot;
                // otherwise a notice is shown instead.
                if (spriteArray[0] != null && count != 0) {
                    // Send the selected entry followed by every non-empty slot.
                    Packet codec = new Packet((byte) -35);
                    codec.writeShort(
                            spriteArray[0].pos);
                    codec.writeInt(
                            spriteArray[0].id);
                    // The count must equal the number of ids written below; both loops skip null
                    // slots. For example, slots [A, null, B] give a count of 2, then A.id and
                    // B.id.
                    codec.writeShort(count);
                    while (true) {
                        Item[] slots = gridItems;
                        if (itemIndex >= slots.length) break;
                        Item entry2 = slots[itemIndex];
                        if (entry2 != null) {
                            codec.writeInt(entry2.id);
                        }

                        itemIndex++;
                    }

                    codec.send();
                    return;
                }

                GameData.getInstance().chat
                        .addMessage(Messages.NOTICE + GameData.getInstance().itemTemplates[353].name, -65536);
            } catch (Exception e) {
                // Failures are reported here, not passed to the caller.
                Log.error(e);
            }
        }
    }
}
