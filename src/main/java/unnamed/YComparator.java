package unnamed;

import java.util.Comparator;

/**
 * Orders entities top to bottom by cy.
 */
public class YComparator implements Comparator {

    public int compare(Object a, Object b) {
        return ((XYEntity) a).cy - ((XYEntity) b).cy;
    }
}
