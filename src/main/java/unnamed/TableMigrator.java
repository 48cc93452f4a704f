package unnamed;

public class TableMigrator extends Base {
    @Override
    public void rebuild() {

        super.rebuild();

        Node[] source = slots;

        // Move the first slot's node into the bucket chosen for its key.
        if (source[0] != null) {
            Node[] n = Shared.get().place(slots[0].key);
            Node current = slots[0];
            // The node is stored at its own index within the array place returned for its key.
            n[current.index] = current;
            slots[0] = null;
        }

        // Move every remaining target node into the shared table at its index.
        for (int i = 0; i < target.length; ++i) {
            Node current = target[i];
            if (current == null) {
                continue;
            }

            int index = current.index;
            Node[] entries = Shared.get().entries;
            entries[index] = target[i];
            // Clearing after the copy leaves each node referenced only by the shared entries.
            target[i] = null;
        }
    }

}
