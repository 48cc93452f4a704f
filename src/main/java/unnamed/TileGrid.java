package unnamed;

public class TileGrid {

    public Bounds[] tiles;
    public XYEntity max;
    public XYEntity min;
    public int x;
    public int y;

    public short lastIndex = -1;
    public int threshold = 5;

    /**
     * Ends a press. With lastIndex at -1 the array read throws and the catch makes this return
     * null. The held tile is returned only if the release point still overlaps it. Either way its
     * timestamp is cleared and no tile stays held.
     */
    public Bounds findTile(int offsetX, int offsetY) {

        Bounds candidate = null;
        try {

            Bounds tile = tiles[lastIndex];
            if(tile != null) {

                if(tile.renderer != null) {
                    if(tile.x() == tile.renderer.anchorX) {
                        if(tile.y() == tile.renderer.anchorY) {
                            tile.renderer.shift(offsetX - tile.left, offsetY - tile.top);
                        } else {
                            tile = tiles[lastIndex];
                            tile.renderer.shift(offsetX - (tile.left - tile.scrollX), offsetY - (tile.top - tile.scrollY));
                        }
                    } else {
                        tile = tiles[lastIndex];
                        tile.renderer.shift(offsetX - (tile.left - tile.scrollX), offsetY - (tile.top - tile.scrollY));
                    }
                }

                Bounds current = tiles[lastIndex];
                if (Helpers.overlaps(current.left, current.top, current.max, current.min, offsetX, offsetY)) {
                    candidate = tiles[lastIndex];
                }
                tiles[lastIndex].timestamp = 0;
            }
            lastIndex = -1;
        } catch (Exception error) {
            // do nothing
        }

        return candidate;
    }

    /**
     * Stores the press point and takes the first overlapping tile in array order. It returns that
     * tile's index, or -1 if none overlaps. Tiles checked before the hit get their timestamps
     * cleared.
     */
    public short locate(int screenX, int screenY) {
        ProgressRenderer renderer;
        lastIndex = -1;
        x = screenX;
        y = screenY;

        for (short index = 0; index < tiles.length; index++) {
            Bounds tile = tiles[index];

            if(tile == null) {
                continue;
            }

            if (Helpers.overlaps(tile.left, tile.top, tile.max, tile.min, screenX, screenY)) {
                lastIndex = index;
                tiles[index].timestamp = Helpers.now();

                if(tile.renderer != null) {
                    // An anchored tile is moved from its plain corner and hidden.
                    if((tile.x() == tile.renderer.anchorX) && (tile.y() == tile.renderer.anchorY)) {
                        renderer = tile.renderer;
                        renderer.translate(screenX - tile.left, screenY - tile.top);
                        tiles[index].renderer.isVisible = false;
                        break;
                    }

                    // A tile off its anchor adds its scroll back into the offset: left 100,
                    // scrollX 20 and a press at 150 give 150 - 80 = 70.
                    renderer = tile.renderer;
                    renderer.translate(screenX - (tile.left - tile.scrollX), screenY - (tile.top - tile.scrollY));
                    tiles[index].renderer.isVisible = true;
                }
                break;

            } else {
                tiles[index].timestamp = 0;
            }
        }

        return (lastIndex);
    }

    /**
     * A null renderer falls back to the held tile's renderer. The drag delta is measured from the
     * press point stored by locate.
     */
    public void shiftRenderer(ProgressRenderer renderer, int offsetX, int offsetY) {

        try {

            if(renderer == null) {
                Bounds tile = tiles[lastIndex];
                if(tile != null && tile.renderer != null) {
                    tile.renderer.drag(offsetX - x, offsetY - y);
                }
                return;
            }

            renderer.drag(offsetX - x, offsetY - y);

        } catch (Exception error) {
            // Do nothing
        }
    }

    public Bounds findTileAt(int x, int y) {

        Bounds candidate = null;
        try {

            ProgressRenderer renderer;
            Bounds tile = tiles[lastIndex];

            if (tile != null) {
                if(Helpers.overlaps(tile.left, tile.top, tile.max, tile.min, x, y)) {
                    // only counts once the pointer has moved at least the threshold from the press point
                    if (Helpers.abs(x - this.x) >= threshold || Helpers.abs(y - this.y) >= threshold) {
                        candidate = tiles[lastIndex];
                        renderer = candidate.renderer;
                        if (renderer != null) {
                            renderer.drag(x - this.x, y - this.y);
                        }
                    }
                } else {
                    // Leaving the tile releases it, so later moves return null until locate runs
                    // again.
                    renderer = tile.renderer;
                    if(renderer != null) {
                        renderer.shift(x - tile.left, y - tile.top);
                    }
                    tiles[lastIndex].timestamp = 0;
                    lastIndex = -1;
                }
            }
        } catch (Exception error) {

        }

        return candidate;
    }

    /**
     * The lastIndex check short-circuits before the array read, so an index that is not held never
     * touches tiles. Stale means at least 100 units of Helpers.now() since the press.
     */
    public boolean isStale(int index) {
        return (lastIndex == index) &&
                ((Helpers.now() - tiles[index].timestamp) >= 100L);
    }
}
