package unnamed;

import java.util.BitSet;

/**
 * Flags by int id, as FlagBase keeps them.
 */
public class Registry {

    public final BitSet flags = new BitSet();

    public boolean lookup(int id) {
        return flags.get(id);
    }

    public void set(int id) {
        flags.set(id);
    }

    public void clear(int id) {
        flags.clear(id);
    }
}
