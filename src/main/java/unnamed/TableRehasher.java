package unnamed;

// Moves the entry held in the first key slot back into its own table, then moves every
// non-null value entry into the manager's main table at the slot given by its hash.
public class TableRehasher extends Base {
	@Override
	public void rehash () {
		super.rehash();

		Entry[] oldTable = keyTable;

		if (oldTable[0] != null) {
			Entry[] values1 = TableManager.getInstance().tableFor(keyTable[0].tableId);
			Entry[] values2 = keyTable;
			Entry first = values2[0];
			// Overwrites whatever sits at first.hash; the hash must be below that table's length
			// or this throws.
			values1[first.hash] = first;
			values2[0] = null;
		}

		for (int i = 0; i < valueTable.length; i++) {
			Entry key = valueTable[i];
			if (key != null) {
				int newSlot1 = key.hash;
				Entry[] values1 = TableManager.getInstance().mainTable;
				Entry[] values2 = valueTable;
				values1[newSlot1] = values2[i];
				// Clearing the source slot leaves each moved entry in only one table.
				values2[i] = null;
			}
		}
	}
}
