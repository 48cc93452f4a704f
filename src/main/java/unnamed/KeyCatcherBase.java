/*
 * Records which key ids are caught in a registry, so setters add or clear an id and readers look
 * it up. Back and menu map to the fixed ids 4 and 82.
 */
package unnamed;

public abstract class KeyCatcherBase implements KeyCatcher {

    public int mode;

    public boolean enabled;

    public final Registry registry = new Registry();

    public final boolean[] flagsA = new boolean[256];

    public final boolean[] flagsB = new boolean[256];

    @Override
    public void setCatchBackKey(boolean value) {
        // Id 4 is the same id isCatchBackKey reads back.
        setCatchKey(4, value);
    }

    @Override
    public void setCatchMenuKey(boolean value) {
        setCatchKey(82, value);
    }

    public boolean isCatchKey(int id) {
        return registry.lookup(id);
    }

    /**
     * A false value clears the id from the registry instead of storing a false entry.
     */
    public void setCatchKey(int id, boolean value) {
        if (!value) registry.clear(id);
        else registry.set(id);
    }

    @Override
    public boolean isCatchBackKey() {
        return registry.lookup(4);
    }
}
