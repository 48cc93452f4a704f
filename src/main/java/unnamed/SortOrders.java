/*
 * Holds a label and a favorite flag, plus one shared static comparator.
 */
package unnamed;

import java.util.Comparator;

public class SortOrders {
	public static Comparator ORDER = new SortOrderComparator(); 
	
	public String label;
	public boolean favorite;
}
