package unnamed;

/**
 * A notice queued by RecentHistory (and by its repeat LineCache): its text, font, colour and the
 * ticks it stays shown.
 */
public class Notice {
	public BackgroundCacheLoader queue;
	public TextRenderer painter;
	public String text;
	public int color;
	public int ticks;

	public Notice(BackgroundCacheLoader queue, String s, TextRenderer painter, int color) {
		this.queue = queue;
		this.painter = painter;
		text = s;
		this.color = color;
		// Every spec starts with this fixed timeout; the constructor takes no value for it.
		// Always starts at 50; no constructor parameter sets it.
		ticks = 50;
	}
}
