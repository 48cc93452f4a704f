package unnamed;

/** A row that ScoreComparator.Grouped orders: its group, score and weight. */
public class RankedEntry {
	public int group;
	public int score;
	public int weight;

	public int getGroup() {
		return group;
	}
}
