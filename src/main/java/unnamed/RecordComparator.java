package unnamed;

import java.util.Comparator;

public class RecordComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments are swapped, so higher kinds sort first; a byte difference cannot overflow an
        // int.
        RecordEntry r2 = (RecordEntry) o1;
        RecordEntry r1 = (RecordEntry) o2;
        byte k1 = r1.kind;
        byte k2 = r2.kind;
        if (k1 == k2) {
            // Flagged records sort first.
            boolean b1 = r1.active;
            boolean b2 = r2.active;
            // same kind and flag: order by key of the second argument against the first
            return b2 == b1 ? r1.label.compareTo(r2.label)
            : (b1 ? 1 : -1);
        }
        return k1 - k2;
    }

}
