package unnamed;

/**
 * Plain mutable holder; fields start at zero or null and nothing here checks them.
 */
public class Entry {

    public int offset;
    public String label;
    public int length;
    public int count;

}
