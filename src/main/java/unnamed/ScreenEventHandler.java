package unnamed;

public class ScreenEventHandler extends BackgroundCacheLoader {

    @Override
    public void onItemClick(Item3 item, int first, int second) {
        // Resets before the base handler runs, so super sees the reset state for an id-0 item.
        if (getMode() == getIdleMode() && item.index == 0) {
            resetState();
        }
        super.onItemClick(item, first, second);
        // Only acts when the state is 0 after the base class has handled the event.
        if (getMode() == 0) {
            int code = item.index;
            int index = 0;
            boolean wantActive = true;
            if (code != 0) {
                if (code == 1001) {
                    this.stage = 1;
                    ProgressRenderer cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    this.itemMenu = BackgroundCacheLoader.createTile(item, this, this.spriteArray[0]);
                    // The route call has already run with this slot, even when it is null.
                    if (this.spriteArray[0] == null) {
                        errorState(2);
                        GameData.getInstance().chat.addMessage(Messages.noTarget, -1);
                        return;
                    }
                } else if (code == 1002) {
                    this.stage = 2;
                    ProgressRenderer cursor2 = item.cursor;
                    updateCursor(cursor2, cursor2.clickedIndex);
                    this.itemMenu = BackgroundCacheLoader.createTile(item, this, this.gridItems[item.cursor.clickedIndex]);
                } else if (code == 2002) {
                    // A nonzero player id switches the search to unbound items with id 160.
                    if (Player.getSelf().id != 0) {
                        wantActive = false;
                    }
                    // move matching inventory items into the first free buffer slot
                    for (int i2 = 0; i2 < Inventory.get().items.length; i2++) {
                        if (!(Inventory.get().items[i2] == null
                                || Inventory.get().items[i2].id != 160
                                || Inventory.get().items[i2].bound != wantActive)) {
                            // Takes the first null buffer slot; when the buffer is full, the item
                            // stays in the inventory.
                            int i3 = 0;
                            while (true) {
                                Item[] pool = this.gridItems;
                                if (i3 >= pool.length) {
                                    break;
                                } else if (pool[i3] == null) {
                                    pool[i3] = Inventory.get().items[i2];
                                    Inventory.get().items[i2] = null;
                                    break;
                                } else {
                                    i3++;
                                }
                            }
                        }
                    }
                }
            } else {
                int scanned = 0;
                int count = 0;
                try {
                    while (true) {
                        Item[] pool2 = this.gridItems;
                        if (scanned >= pool2.length) {
                            break;
                        }
                        if (pool2[scanned] != null) {
                            count++;
                        }
                        scanned++;
                    }
                    Item selected = this.spriteArray[0];
                    if (selected == null || count == 0) {
                        GameData.getInstance().chat.addMessage(Messages.emptySelection, -65536);
                        return;
                    }
                    ItemOption entry = selected.getEntries()[Selection.id];
                    // Stops without sending when entry values[1] has reached its capacity.
                    if (entry.values[1] >= entry.getExtra()) {
                        GameData.getInstance().chat.addMessage(Messages.limitReached, -2560);
                        return;
                    }
                    Packet packet = new Packet((byte) 106);
                    packet.writeInt(Selection.id);
                    packet.writeInt(this.spriteArray[0].pos);
                    packet.writeInt(this.spriteArray[0].id);
                    // The count goes out before the keys and must equal the number of keys written
                    // below. Both loops skip the same null entries, so the buffer must not change
                    // between them.
                    packet.writeInt(count);
                    while (true) {
                        Item[] pool3 = this.gridItems;
                        if (index < pool3.length) {
                            Item sprite = pool3[index];
                            if (sprite != null) {
                                packet.writeInt(sprite.id);
                            }
                            index++;
                        } else {
                            packet.send();
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.error(e);
                }
            }
        }
    }
}
