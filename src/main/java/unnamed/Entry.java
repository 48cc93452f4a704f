package unnamed;

/**
 * Plain mutable holder; fields start at zero or null and nothing here checks them.
 */
public class Entry {

    public int offset;
    public String label;
    public int length;
    public int count;

    public String label_field;
    public short width_field;
    public byte mode_field;
    public short level_field;
    public int total_field;
    public boolean enabled_field;
    public short code;
    public byte tag;
    public boolean visible;
    public short weight;
    public int limit;
    public short size;
    public byte index;
    public int group;
    public int rank;

    // Tag of the registry entry found at this entry's index.
    public int lookupValue() {
        // Signed byte: negative indexes throw, so only entries 0–127 are reachable.
        // Sign-extended: a tag of -1 returns -1, not 255.
        return Registry.getInstance().entries[index].tag;
    }

    /** Its text blocks, which a BlockMatcher marks. */
    public TextBlock[] blocks = new TextBlock[0];
}
