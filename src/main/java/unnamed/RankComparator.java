/*
 * Orders Entry objects by ascending rank; a negative result puts o1 first.
 */
package unnamed;

import java.util.Comparator;

public class RankComparator implements Comparator {

	@Override
	public int compare(Object o1, Object o2) {
		int s1 = ((Entry) o1).rank;
		int s2 = ((Entry) o2).rank;
		return s1 - s2;
	}
}
