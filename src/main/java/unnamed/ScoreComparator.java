package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

	@Override
	public int compare(final Object first, final Object second) {
		final Score firstEntity = (Score) first;
		final Score secondEntity = (Score) second;
		// Rank ascending; equal ranks put the higher tiebreak first, e.g. 7 before 3.
		if (firstEntity.rank == secondEntity.rank)
			return secondEntity.score - firstEntity.score;
		else
			return firstEntity.rank - secondEntity.rank;
	}

	/** The other ordering that shared this name: RankedEntry rows by group, score and weight. */
	public static class Grouped implements Comparator<Object> {
		// Orders by group descending, then score ascending, then weight descending.
		@Override
		public int compare(Object obj1, Object obj2) {
			// Both arguments must be RankedEntry instances; anything else fails here with
			// ClassCastException.
			RankedEntry a = (RankedEntry) obj1;
			RankedEntry b = (RankedEntry) obj2;
			int dif = b.getGroup() - a.getGroup();
			if (dif == 0) {
				dif = a.score - b.score;
				if (dif == 0) {
					dif = b.weight - a.weight;
				}
				return dif;
			}
			return dif;
		}
	}
}
