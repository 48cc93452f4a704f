package unnamed;

public class ArrayCompactor extends BackgroundCacheLoader {
    
    // Copies the non-null, ready entries of the source into a new array of the
    // source's length; unused slots at the end stay null.
    @Override
    public void compact() {
        // Filled slots pack to the front in their order; the tail stays null.
        compacted = new Snapshot2[Registry.getInstance().items.length];
        // Count is local and not kept; the first null slot in compacted marks the end of the
        // entries.
        int count = 0;
        
        for (int index = 0; index < Registry.getInstance().items.length; index++) {
            if (Registry.getInstance().items[index] != null && Registry.getInstance().items[index].isActive()) {
                // Keeps source order and stores the same objects, not copies.
                compacted[count] = Registry.getInstance().items[index];
                count++;
            }
        }
        
    }

    // ArrayCompactor.2's compact() packed the filled slots of the same table; it is the method
    // above, so only its change hook joins.
    @Override
    public void onItemChanged(int i) {
        super.onItemChanged(i);
        // Index 0 keeps whatever dirty flag super left.
        if (i != 0 && dirty) {
            dirty = false;
        }
    }
}
