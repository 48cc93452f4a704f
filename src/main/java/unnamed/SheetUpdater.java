package unnamed;

public class SheetUpdater extends BackgroundCacheLoader {

    @Override
    public void onItemClick(Item3 bounds, int tileX, int tileY) {

        // The reset runs before the superclass update, so that update sees the reset state; it
        // only happens for kind 0.
        if (getMode() == getIdleMode() && bounds.index == 0) {
            resetState();
        }

        super.onItemClick(bounds, tileX, tileY);

        // Only a zero state after the superclass update leads to handling here.
        if (getMode() == 0) {
            Item tile;
            switch (bounds.index) {
                case 0:
                    try {
                        // Count non-null tiles
                        int count = 0;
                        for (int i = 0; i < gridItems.length; i++) {
                            if (gridItems[i] != null) count++;
                        }
                        if (spriteArray[0] == null || count == 0) {
                            // Nothing to send: show a notice in red instead
                            GameData.getInstance().chat.addMessage(Messages.NOTICE
                                + GameData.getInstance().itemTemplates[567].name,
                                -65536);
                            return;
                        }
                        Packet packet = new Packet((byte) -35);
                        packet.writeValue(spriteArray[0].pos);
                        packet.writeInt(spriteArray[0].id);
                        // The count goes out before the entries, so it must equal the number
                        // written by the loop below; both loops skip null tiles the same way.
                        packet.writeValue(count);
                        for (int i = 0; i < gridItems.length; i++) {
                            Item t = gridItems[i];
                            if (t != null) {
                                packet.writeInt(t.id);
                            }
                        }
                        packet.send();
                        return;
                    } catch (Exception ex) {
                        Log.error(ex);
                        return;
                    }
                case 1001:
                    stage = 1;
                    updateCursor(bounds.cursor, bounds.cursor.clickedIndex);
                    tile = spriteArray[0];
                    break;
                case 1002:
                    stage = 2;
                    updateCursor(bounds.cursor, bounds.cursor.clickedIndex);
                    tile = gridItems[bounds.cursor.clickedIndex];
                    break;
                case 1003:
                    stage = 3;
                    updateCursor(bounds.cursor, bounds.cursor.clickedIndex);
                    itemMenu = BackgroundCacheLoader.createTile(
                        bounds, this, spriteArray[1]);
                    // Loads with tileRefs[1] and returns directly, skipping the shared load below.
                    return;
                default:
                    return;
            }
            itemMenu = BackgroundCacheLoader.createTile(bounds, this, tile);
            return;
        }
    }
}
