package unnamed;

public class TileGridUpdater extends BackgroundCacheLoader {
    @Override
    public void update() {
        super.update();

        int slot;
        if (this.getMode() == 0) {
            int total = 0;
            int i = 0;

            // Null tiles are skipped, so an empty grid gives a total of zero.
            for (Tile[] tiles = this.tiles; i < tiles.length; ++i) {
                Tile tile = tiles[i];
                if (tile != null) {
                    total += tile.getWeight();
                }
            }

            Tile singleton = this.heldTiles[0];
            if (singleton != null) {
                ItemOption[] sprites = singleton.getSprites();

                // Each row takes its value from the held tile's sprite, weighted by the total when enabled
                for (slot = 0; slot < this.rowSprites.length; ++slot) {
                    RowSprite sprite = this.rowSprites[slot];
                    sprite.dirty = false;
                    // The held tile's sprite array must be at least as long as rowSprites, since
                    // it is indexed by the same slot.
                    sprite.setActive(sprite.enabled ? sprites[slot].formatValue(total) : sprites[slot].formatValue(0));
                }
            } else {
                for (slot = 0; slot < this.rowSprites.length; ++slot) {
                    this.rowSprites[slot].dirty = true;
                }
            }

            for (slot = 0; slot < this.slots.length; ++slot) {
                this.slots[slot].reset();
            }
        } else {
            this.compact();
        }

        Countdown cell = this.currentCell;
        if (cell != null) {
            cell.release();
            // The cache is dropped only if the cell is still busy after release.
            if (this.currentCell.isExpired()) {
                this.currentCell = null;
            }
        }

        // The pending count falls by one per update and stops at zero.
        slot = this.pendingCount;
        if (slot > 0) {
            this.pendingCount = slot - 1;
        }

    }

    /** The tiles whose weights add up, the held tile whose options fill the rows, and the rows. */
    public Tile[] tiles = new Tile[0], heldTiles = new Tile[1];
    public RowSprite[] rowSprites = new RowSprite[0];
}
