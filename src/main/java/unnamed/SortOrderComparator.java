/*
 * Compares raw Objects by casting both to SortOrders, so any other type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public class SortOrderComparator implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        SortOrders first = (SortOrders) obj1;
        SortOrders second = (SortOrders) obj2;
        // Favorites sort first. Ties are ordered by label, descending.
        boolean secondFavorite = second.favorite;
        if (secondFavorite == first.favorite) {
            return second.label.compareTo(first.label);
        }
        // When only first is a favorite, secondFavorite is false and -1 places first ahead; the
        // reverse case gives 1.
        return secondFavorite ? 1 : -1;
    }

}
