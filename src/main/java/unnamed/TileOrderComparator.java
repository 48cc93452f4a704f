/*
 * Orders Item tiles with the higher holder category first, then prioritized tiles, then ascending
 * order value.
 */
package unnamed;

import java.util.Comparator;

public class TileOrderComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {

        var leftTile = (Item) lhs;
        var rightTile = (Item) rhs;

        if (rightTile.getHolder().category == leftTile.getHolder().category) {

            boolean rightFlag = rightTile.prioritized;
            boolean leftFlag = leftTile.prioritized;

            if (rightFlag == leftFlag) {
                return leftTile.order - rightTile.order;
            }

            // prioritized tiles sort first
            return leftFlag ? -1 : 1;
        }

        // Categories sort in descending order: a left category of 3 and a right category of 1 give
        // 1 - 3 = -2, so the left tile sorts first.
        return rightTile.getHolder().category - leftTile.getHolder().category;
    }

}
