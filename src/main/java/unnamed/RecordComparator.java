package unnamed;

import java.util.Comparator;

public class RecordComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Arguments are swapped, so higher kinds sort first; a byte difference cannot overflow an
        // int.
        RecordEntry first = (RecordEntry) o1;
        RecordEntry second = (RecordEntry) o2;
        byte secondKind = second.kind;
        byte firstKind = first.kind;
        if (secondKind == firstKind) {
            // Flagged records sort first.
            boolean secondActive = second.active;
            boolean firstActive = first.active;
            // same kind and flag: order by key of the second argument against the first
            return firstActive == secondActive ? second.label.compareTo(first.label)
            : (secondActive ? 1 : -1);
        }
        return secondKind - firstKind;
    }

}
