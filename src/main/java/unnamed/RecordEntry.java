/*
 * Mutable record of a flag, kind byte and label, sharing one comparator.
 */
package unnamed;

import java.util.Comparator;

public class RecordEntry {

    public static Comparator COMPARATOR = new RecordComparator();

    public boolean active;
    public byte kind;
    public String label;
}
