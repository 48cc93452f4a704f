package unnamed;

// Moves the entry held in the first key slot back into its group's table, then moves every
// non-null value entry into the manager's main table at its index.
public class TableRehasher extends BackgroundCacheLoader {
	@Override
	public void compact () {
		super.compact();

		Entry[] oldTable = primaryEntries;

		if (oldTable[0] != null) {
			Entry[] values1 = Registry.getInstance().getEntries(primaryEntries[0].group);
			Entry[] values2 = primaryEntries;
			Entry first = values2[0];
			// Overwrites whatever sits at first.index; the index must be below that table's length
			// or this throws.
			values1[first.index] = first;
			values2[0] = null;
		}

		for (int i = 0; i < secondaryEntries.length; i++) {
			Entry key = secondaryEntries[i];
			if (key != null) {
				int newSlot1 = key.index;
				Entry[] values1 = Registry.getInstance().entries;
				Entry[] values2 = secondaryEntries;
				values1[newSlot1] = values2[i];
				// Clearing the source slot leaves each moved entry in only one table.
				values2[i] = null;
			}
		}
	}
}
