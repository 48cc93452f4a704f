package unnamed;

import java.util.Comparator;

public class SortOrderComparator implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        SortOrders first = (SortOrders) obj1;
        SortOrders second = (SortOrders) obj2;
        // Favorites sort first. Ties are ordered by sortKey, descending.
        boolean isFirstFavorite = second.reversed;
        if (isFirstFavorite == first.reversed) {
            return second.label.compareTo(first.label);
        }
        return isFirstFavorite ? 1 : -1;
    }

}
