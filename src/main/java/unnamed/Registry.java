package unnamed;

/**
 * The shared item tables: the main table and one table per group, indexed by an entry's index,
 * and the items that the item screens pack into their lists.
 */
public class Registry {
	private static final Registry instance = new Registry();

	public Entry[] entries = new Entry[0];
	public Entry[][] groups = new Entry[0][];
	public Snapshot2[] items = new Snapshot2[0];

	public static Registry getInstance() {
		return instance;
	}

	public Entry[] getEntries(int group) {
		return groups[group];
	}
}
