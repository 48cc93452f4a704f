package unnamed;

/** A timed record item; its type decides how long a Countdown on it runs. */
public class RecordItem {
	public int type;

	/** Where its strip ends on the map, and how long it has run, in ms. */
	public int x, duration;

	public int getDuration() {
		return duration;
	}
}
