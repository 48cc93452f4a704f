package unnamed;

public class TableMigrator extends BackgroundCacheLoader {
    @Override
    public void compact() {

        super.compact();

        Entry[] source = primaryEntries;

        // Move the first slot's node into the table of its group.
        if (source[0] != null) {
            Entry[] n = Registry.getInstance().getEntries(primaryEntries[0].group);
            Entry current = primaryEntries[0];
            // The node is stored at its own index within the array of its group.
            n[current.index] = current;
            primaryEntries[0] = null;
        }

        // Move every remaining secondaryEntries node into the shared table at its index.
        for (int i = 0; i < secondaryEntries.length; ++i) {
            Entry current = secondaryEntries[i];
            if (current == null) {
                continue;
            }

            int index = current.index;
            Entry[] entries = Registry.getInstance().entries;
            entries[index] = secondaryEntries[i];
            // Clearing after the copy leaves each node referenced only by the shared entries.
            secondaryEntries[i] = null;
        }
    }

}
