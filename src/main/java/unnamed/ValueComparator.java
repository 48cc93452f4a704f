package unnamed;

import java.util.Comparator;

public class ValueComparator implements Comparator {
    @Override
    public int compare(Object arg0, Object arg1) {
        // Non-EntityGroup arguments throw ClassCastException. Order follows the names'
        // compareTo.
        EntityGroup first = (EntityGroup) arg0;
        EntityGroup second = (EntityGroup) arg1;
        return first.name.compareTo(second.name);
    }
}
