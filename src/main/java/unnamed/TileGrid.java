package unnamed;

public class TileGrid {

    public HitRegion[] tiles;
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
    public HitRegion release(int offsetX, int offsetY) {

        HitRegion candidate = null;
        try {

            HitRegion tile = tiles[lastIndex];
            if(tile != null) {

                if(tile.cursor != null) {
                    if(tile.x1 == tile.cursor.cx) {
                        if(tile.y1 == tile.cursor.cy) {
                            tile.cursor.onClick(offsetX - tile.x1, offsetY - tile.y1);
                        } else {
                            tile = tiles[lastIndex];
                            tile.cursor.onClick(offsetX - (tile.x1 - tile.offsetX), offsetY - (tile.y1 - tile.offsetY));
                        }
                    } else {
                        tile = tiles[lastIndex];
                        tile.cursor.onClick(offsetX - (tile.x1 - tile.offsetX), offsetY - (tile.y1 - tile.offsetY));
                    }
                }

                HitRegion current = tiles[lastIndex];
                if (Helpers.overlaps(current.x1, current.y1, current.x2, current.y2, offsetX, offsetY)) {
                    candidate = tiles[lastIndex];
                }
                tiles[lastIndex].stamp = 0;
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
    public short press(int screenX, int screenY) {
        Scroller renderer;
        lastIndex = -1;
        x = screenX;
        y = screenY;

        for (short index = 0; index < tiles.length; index++) {
            HitRegion tile = tiles[index];

            if(tile == null) {
                continue;
            }

            if (Helpers.overlaps(tile.x1, tile.y1, tile.x2, tile.y2, screenX, screenY)) {
                lastIndex = index;
                tiles[index].stamp = Clock.now();

                if(tile.cursor != null) {
                    // An anchored tile is moved from its plain corner and hidden.
                    if((tile.x1 == tile.cursor.cx) && (tile.y1 == tile.cursor.cy)) {
                        renderer = tile.cursor;
                        renderer.press(screenX - tile.x1, screenY - tile.y1);
                        tiles[index].cursor.isVisible = false;
                        break;
                    }

                    // A tile off its anchor adds its scroll back into the offset: left 100,
                    // scrollX 20 and a press at 150 give 150 - 80 = 70.
                    renderer = tile.cursor;
                    renderer.press(screenX - (tile.x1 - tile.offsetX), screenY - (tile.y1 - tile.offsetY));
                    tiles[index].cursor.isVisible = true;
                }
                break;

            } else {
                tiles[index].stamp = 0;
            }
        }

        return (lastIndex);
    }

    /**
     * A null renderer falls back to the held tile's renderer. The drag delta is measured from the
     * press point stored by press.
     */
    public void drag(Scroller renderer, int offsetX, int offsetY) {

        try {

            if(renderer == null) {
                HitRegion tile = tiles[lastIndex];
                if(tile != null && tile.cursor != null) {
                    tile.cursor.dragBy(offsetX - x, offsetY - y);
                }
                return;
            }

            renderer.dragBy(offsetX - x, offsetY - y);

        } catch (Exception error) {
            // Do nothing
        }
    }

    public HitRegion move(int x, int y) {

        HitRegion candidate = null;
        try {

            Scroller renderer;
            HitRegion tile = tiles[lastIndex];

            if (tile != null) {
                if(Helpers.overlaps(tile.x1, tile.y1, tile.x2, tile.y2, x, y)) {
                    // only counts once the pointer has moved at least the threshold from the press point
                    if (Helpers.abs(x - this.x) >= threshold || Helpers.abs(y - this.y) >= threshold) {
                        candidate = tiles[lastIndex];
                        renderer = candidate.cursor;
                        if (renderer != null) {
                            renderer.dragBy(x - this.x, y - this.y);
                        }
                    }
                } else {
                    // Leaving the tile releases it, so later moves return null until press runs
                    // again.
                    renderer = tile.cursor;
                    if(renderer != null) {
                        renderer.onClick(x - tile.x1, y - tile.y1);
                    }
                    tiles[lastIndex].stamp = 0;
                    lastIndex = -1;
                }
            }
        } catch (Exception error) {

        }

        return candidate;
    }

    /**
     * The lastIndex check short-circuits before the array read, so an index that is not held never
     * touches tiles. Stale means at least 100 units of Clock.now() since the press.
     */
    public boolean isStale(int index) {
        return (lastIndex == index) &&
                ((Clock.now() - tiles[index].stamp) >= 100L);
    }

    /** The hit grid of the screen stack shown in the window. */
    public static TileGrid instance() {
        return ScreenStack.getInstance().grid;
    }

    /** The tile at index, or null when there is none. */
    public HitRegion get(int index) {
        return tiles != null && index >= 0 && index < tiles.length ? tiles[index] : null;
    }
}
