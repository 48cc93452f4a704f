package unnamed;

/** The rule a ranking row must meet to be shown: a level and a rank, both set. */
public class ScoreRules {

	public static boolean isValid(int level, int rank) {
		return level > 0 && rank > 0;
	}
}
