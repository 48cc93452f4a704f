/*
 * Holds one score entry in public mutable fields, filled by the full constructor or left at
 * defaults by the empty one.
 */
package unnamed;

import java.util.Comparator;

public class Score {
	public int id;
	public int rank;
	public int level;
	public String title;
	public int score, count;
	/**
	 * Neither constructor sets tags, so it stays null until assigned.
	 */
	public String[] tags;

	public Score (int id, String title, int level, int rank, int score, int count){
		this.id = id;
		this.level = level;
		this.rank = rank;
		this.title = title;
		this.score = score;
		this.count = count;
	}

	public Score (){
	}

	public boolean isValid(){
		return ScoreRules.isValid(level, rank);
	}

	public static Comparator COMPARATOR = new ScoreComparator();
}
