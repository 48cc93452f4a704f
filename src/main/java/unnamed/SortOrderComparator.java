package unnamed;

import java.util.Comparator;

public class SortOrderComparator implements Comparator {

    @Override
    public int compare(Object obj1, Object obj2) {
        SortableEntry first = (SortableEntry) obj1;
        SortableEntry second = (SortableEntry) obj2;
        // Favorites sort first. Ties are ordered by sortKey, descending.
        boolean isFirstFavorite = second.favorite;
        if (isFirstFavorite == first.favorite) {
            return second.sortKey.compareTo(first.sortKey);
        }
        return isFirstFavorite ? 1 : -1;
    }

}
