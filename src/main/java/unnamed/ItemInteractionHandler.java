package unnamed;

public class ItemInteractionHandler extends InteractionHandler {

    @Override
    public void handleEvent(ItemEvent item, int x,
                            int y) {
        if (getMode() == getIdleMode() &&
                item.type == 0) {
            refresh();
        }

        // The base handler runs first and may change the mode; the rest only runs if the mode is 0
        // afterwards.
        super.handleEvent(item, x, y);
        if (getMode() != 0) {
            return;
        }

        int kind = item.type;
        int itemIndex = 0;
        if (kind != 0) {
            ItemEntry entry;
            switch (kind) {
                case 1001:
                    actionMode = 1;
                    Cursor cursor = item.cursor;
                    updateCursor(cursor, cursor.index);

                    entry = selectedItems[0];
                    break;
                case 1002:
                    actionMode = 2;
                    cursor = item.cursor;
                    updateCursor(cursor, cursor.index);
                    entry = items[item.cursor.index];
                    break;
                case 1003:
                    actionMode = 3;
                    cursor = item.cursor;
                    updateCursor(cursor, cursor.index);
                    // This case opens the menu on the second selected entry and returns, skipping
                    // the shared open below.
                    itemMenu = ItemMenu.open(item, this, selectedItems[1]);
                    return;
                default:
                    return;
            }
            itemMenu = ItemMenu.open(item, this, entry);
        } else {
            int slotIndex = 0;
            int count = 0;
            try {
                ItemEntry[] entries = items;
                while (slotIndex < entries.length) {
                    if (entries[slotIndex] != null) count++;
                    slotIndex++;
                }
                // The packet is sent only with a selected entry and at least one filled slot;
                // otherwise a notice is shown instead.
                if (selectedItems[0] != null && count != 0) {
                    // Send the selected entry followed by every non-empty slot.
                    OutgoingPacket codec = new OutgoingPacket((byte) -35);
                    codec.writeShort(
                            selectedItems[0].groupId);
                    codec.writeInt(
                            selectedItems[0].id);
                    // The count must equal the number of ids written below; both loops skip null
                    // slots. For example, slots [A, null, B] give a count of 2, then A.id and
                    // B.id.
                    codec.writeShort(count);
                    while (true) {
                        ItemEntry[] slots = items;
                        if (itemIndex >= slots.length) break;
                        ItemEntry entry2 = slots[itemIndex];
                        if (entry2 != null) {
                            codec.writeInt(entry2.id);
                        }

                        itemIndex++;
                    }

                    codec.send();
                    return;
                }

                Client.getInstance().chat
                        .addMessage(Messages.NOTICE + Client.getInstance().definitions[353].name, -65536);
            } catch (Exception e) {
                // Failures are reported here, not passed to the caller.
                Log.error(e);
            }
        }
    }
}
