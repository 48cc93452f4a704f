package unnamed;

/** A timed record item; its type decides how long a Countdown on it runs. */
public class RecordItem {
	public int type;
}
