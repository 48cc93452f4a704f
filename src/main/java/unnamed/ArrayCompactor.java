package unnamed;

public class ArrayCompactor extends Base {
    
    // Copies the non-null, ready entries of the source into a new array of the
    // source's length; unused slots at the end stay null.
    @Override
    public void update() {
        compacted = new Snapshot2[source.getItems().items.length];
        // Count is local and not kept; the first null slot in compacted marks the end of the
        // entries.
        int count = 0;
        
        for (int index = 0; index < source.getItems().items.length; index++) {
            if (source.getItems().items[index] != null && source.getItems().items[index].isReady()) {
                // Keeps source order and stores the same objects, not copies.
                compacted[count] = source.getItems().items[index];
                count++;
            }
        }
        
    }

}
