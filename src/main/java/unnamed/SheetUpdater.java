package unnamed;

public class SheetUpdater extends SheetTable {

    @Override
    public void onUpdate(Bounds bounds, int tileX, int tileY) {

        // The reset runs before the superclass update, so that update sees the reset state; it
        // only happens for kind 0.
        if (currentState() == expectedState() && bounds.kind == 0) {
            resetState();
        }

        super.onUpdate(bounds, tileX, tileY);

        // Only a zero state after the superclass update leads to handling here.
        if (currentState() == 0) {
            Tile tile;
            switch (bounds.kind) {
                case 0:
                    try {
                        // Count non-null tiles
                        int count = 0;
                        for (int i = 0; i < tileArray.length; i++) {
                            if (tileArray[i] != null) count++;
                        }
                        if (tileRefs[0] == null || count == 0) {
                            // Nothing to send: show a notice in red instead
                            ClientContext.getInstance().chatBox.addMessage(Strings.G4
                                + ClientContext.getInstance().variables[567].value,
                                -65536);
                            return;
                        }
                        Packet packet = new Packet((byte) -35);
                        packet.writeValue(tileRefs[0].source);
                        packet.writeEntry(tileRefs[0].entry);
                        // The count goes out before the entries, so it must equal the number
                        // written by the loop below; both loops skip null tiles the same way.
                        packet.writeValue(count);
                        for (int i = 0; i < tileArray.length; i++) {
                            Tile t = tileArray[i];
                            if (t != null) {
                                packet.writeEntry(t.entry);
                            }
                        }
                        packet.send();
                        return;
                    } catch (Exception ex) {
                        Log.error(ex);
                        return;
                    }
                case 1001:
                    phase = 1;
                    drawLayer(bounds.renderer, bounds.renderer.surface);
                    tile = tileRefs[0];
                    break;
                case 1002:
                    phase = 2;
                    drawLayer(bounds.renderer, bounds.renderer.surface);
                    tile = tileArray[bounds.renderer.surface];
                    break;
                case 1003:
                    phase = 3;
                    drawLayer(bounds.renderer, bounds.renderer.surface);
                    cacheEntry = BackgroundCacheLoader.load(
                        bounds, this, tileRefs[1]);
                    // Loads with tileRefs[1] and returns directly, skipping the shared load below.
                    return;
                default:
                    return;
            }
            cacheEntry = BackgroundCacheLoader.load(bounds, this, tile);
            return;
        }
    }
}
