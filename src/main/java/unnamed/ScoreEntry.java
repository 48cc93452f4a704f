package unnamed;

/**
 * Plain holder of five public, mutable short fields; nothing checks their ranges.
 */
public class ScoreEntry {
	public short weight;
	public short score;
	public short x;
	public short y;
	public short z;
	
	public ScoreEntry(short weight, short score, short x, short y, short z) {
		super();
		this.weight = weight;
		this.score = score;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Leaves all five fields at zero.
	 */
	public ScoreEntry() {
	}

	/** A board row's player name and the key of the player's picture in ImageCache. */
	public String name = "", imageKey = "";

	public String getImageKey() {
		return imageKey;
	}
}
