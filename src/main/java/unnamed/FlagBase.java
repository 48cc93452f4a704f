package unnamed;

public abstract class FlagBase implements FlagSource {

    public int mode;

    public boolean enabled;

    public final Registry registry = new Registry();

    public final boolean[] flagsA = new boolean[256];

    public final boolean[] flagsB = new boolean[256];

    @Override
    public void setFlagA(boolean value) {
        // Id 4 is the same id isFlagSet reads back.
        setFlag(4, value);
    }

    @Override
    public void setFlagB(boolean value) {
        setFlag(82, value);
    }

    public boolean getFlag(int id) {
        return registry.lookup(id);
    }

    /**
     * False clears the id in the registry; true sets it.
     */
    public void setFlag(int id, boolean value) {
        if (!value) registry.clear(id);
        else registry.set(id);
    }

    @Override
    public boolean isFlagSet() {
        return registry.lookup(4);
    }
}
