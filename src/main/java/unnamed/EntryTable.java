package unnamed;

/**
 * The map view's state: its scale, and a dirty mark that makes it rebuild from the new data.
 */
public class EntryTable {

    public float scale = 1.0F;
    public boolean dirty;

    public void scale(float scale) {
        this.scale = scale;
        dirty = true;
    }

    public void markDirty() {
        dirty = true;
    }
}
