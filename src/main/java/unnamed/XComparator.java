package unnamed;

import java.util.Comparator;

/**
 * Orders entities left to right by cx.
 */
public class XComparator implements Comparator {

    public int compare(Object a, Object b) {
        return ((XYEntity) a).cx - ((XYEntity) b).cx;
    }
}
