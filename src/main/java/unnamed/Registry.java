package unnamed;

import java.util.BitSet;

/**
 * The shared item tables: the main table and one table per group, indexed by an entry's index,
 * and flags by id.
 */
public class Registry {
	private static final Registry instance = new Registry();

	/** The draggable list last resized, dragged or hovered. */
	public static Scroller current;

	public Entry[] entries = new Entry[0];
	public Entry[][] groups = new Entry[0][];
	/** The mode a new map marker (PhaseBounds) takes. */
	public int defaultMode;

	public static Registry getInstance() {
		return instance;
	}

	public Entry[] getEntries(int group) {
		return groups[group];
	}

    /** Flags by int id, as KeyCatcherBase keeps them. */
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
