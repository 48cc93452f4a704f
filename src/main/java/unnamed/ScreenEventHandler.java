package unnamed;

public class ScreenEventHandler extends Base {

    @Override
    public void handleEvent(Item3 item, int first, int second) {
        // Resets before the base handler runs, so super sees the reset state for an id-0 item.
        if (getState() == getMode() && item.id == 0) {
            resetState();
        }
        super.handleEvent(item, first, second);
        // Only acts when the state is 0 after the base class has handled the event.
        if (getState() == 0) {
            int code = item.id;
            int index = 0;
            boolean wantActive = true;
            if (code != 0) {
                if (code == 1001) {
                    this.status = 1;
                    Cursor cursor = item.cursor;
                    dispatch(cursor, cursor.value);
                    this.result = PacketRouter.route(item, this, this.slots[0]);
                    // The route call has already run with this slot, even when it is null.
                    if (this.slots[0] == null) {
                        notifyListeners(2);
                        GameClient.getInstance().chat.addMessage(Messages.noTarget, -1);
                        return;
                    }
                } else if (code == 1002) {
                    this.status = 2;
                    Cursor cursor2 = item.cursor;
                    dispatch(cursor2, cursor2.value);
                    this.result = PacketRouter.route(item, this, this.buffer[item.cursor.value]);
                } else if (code == 2002) {
                    // A nonzero player id switches the search to inactive items with id 160.
                    if (GameState.player.id != 0) {
                        wantActive = false;
                    }
                    // move matching inventory items into the first free buffer slot
                    for (int i2 = 0; i2 < Inventory.getInstance().items.length; i2++) {
                        if (!(Inventory.getInstance().items[i2] == null
                                || Inventory.getInstance().items[i2].id != 160
                                || Inventory.getInstance().items[i2].active != wantActive)) {
                            // Takes the first null buffer slot; when the buffer is full, the item
                            // stays in the inventory.
                            int i3 = 0;
                            while (true) {
                                Sprite[] pool = this.buffer;
                                if (i3 >= pool.length) {
                                    break;
                                } else if (pool[i3] == null) {
                                    pool[i3] = Inventory.getInstance().items[i2];
                                    Inventory.getInstance().items[i2] = null;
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
                        Sprite[] pool2 = this.buffer;
                        if (scanned >= pool2.length) {
                            break;
                        }
                        if (pool2[scanned] != null) {
                            count++;
                        }
                        scanned++;
                    }
                    Sprite selected = this.slots[0];
                    if (selected == null || count == 0) {
                        GameClient.getInstance().chat.addMessage(Messages.emptySelection, -65536);
                        return;
                    }
                    Pixmap entry = selected.getEntries()[Selection.id];
                    // Stops without sending when entry values[1] has reached its capacity.
                    if (entry.values[1] >= entry.getCapacity()) {
                        GameClient.getInstance().chat.addMessage(Messages.limitReached, -2560);
                        return;
                    }
                    Packet packet = new Packet((byte) 106);
                    packet.writeInt(Selection.id);
                    packet.writeInt(this.slots[0].slot);
                    packet.writeKey(this.slots[0].key);
                    // The count goes out before the keys and must equal the number of keys written
                    // below. Both loops skip the same null entries, so the buffer must not change
                    // between them.
                    packet.writeInt(count);
                    while (true) {
                        Sprite[] pool3 = this.buffer;
                        if (index < pool3.length) {
                            Sprite sprite = pool3[index];
                            if (sprite != null) {
                                packet.writeKey(sprite.key);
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
