package unnamed;

/**
 * A notice queued by RecentHistory (and by its repeat LineCache): its text, font, colour and the
 * ticks it stays shown.
 */
public class TaskSpec {
	public BackgroundCacheLoader queue;
	public TextRenderer painter;
	public String text;
	public int diff;
	public int height;

	public TaskSpec(BackgroundCacheLoader queue, String s, TextRenderer painter, int count) {
		this.queue = queue;
		this.painter = painter;
		text = s;
		this.diff = count;
		// Every spec starts with this fixed timeout; the constructor takes no value for it.
		// Always starts at 50; no constructor parameter sets it.
		height = 50;
	}
}
