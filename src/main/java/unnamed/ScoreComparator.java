package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator {

	@Override
	public int compare(final Object first, final Object second) {
		final XYEntity firstEntity = (XYEntity) first;
		final XYEntity secondEntity = (XYEntity) second;
		// Rank ascending; equal ranks put the higher tiebreak first, e.g. 7 before 3.
		if (firstEntity.rank == secondEntity.rank)
			return secondEntity.tiebreak - firstEntity.tiebreak;
		else
			return firstEntity.rank - secondEntity.rank;
	}
}
