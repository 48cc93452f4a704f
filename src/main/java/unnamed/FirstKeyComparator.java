package unnamed;

import java.util.Comparator;

/** Orders skill states by their first code (startCode), lowest first. */
public class FirstKeyComparator implements Comparator {
    public int compare(Object a, Object b) {
        return ((ConfigState2) a).startCode - ((ConfigState2) b).startCode;
    }
}
