package unnamed;

public class Compactor extends BackgroundCacheLoader {
	@Override
	public void compact() {
		// Base compaction runs before any entry is moved.
		super.compact();
		int i=0;
		// the first primary entry goes into the table of its group
		if (primaryEntries[0] != null) {
			Entry[] target = Registry.getInstance().getEntries(primaryEntries[0].group);
			Entry entry = primaryEntries[0];
			target[entry.index] = entry;
			primaryEntries[0] = null;
		}
		// every secondary entry is moved into the shared table at its own index
		for (; i<secondaryEntries.length; i++) {
			Entry entry = secondaryEntries[i];
			if (entry != null) {
				int index = entry.index;
				Entry[] shared = Registry.getInstance().entries;
				shared[index] = secondaryEntries[i];
				// Cleared so repeat calls skip it; any entry already in that shared slot is
				// overwritten.
				secondaryEntries[i] = null;
			}
		}
	}
}
