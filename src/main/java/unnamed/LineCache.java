/*
 * Queues short colored messages and shows the head of the queue in a panel that slides open and
 * scrolls its wrapped lines upward. addEntry either merges a new message into a queued entry with
 * the same font and color or appends it. flush makes the first queued entry current, wraps it and
 * sizes the panel. refresh advances the slide, the timer and the scroll, and drops the head once
 * its time is up. render draws the bar and, when fully open, the visible lines, all through shared
 * fields.
 */
package unnamed;

import java.util.Vector;

public class LineCache extends RecentHistory {

	public static LineCache instance;
	/**
	 * Set by flush: true where Markup.find returns non-null for the matching entry of lines.
	 */
	public boolean[] flags;
	/**
	 * Pixel scroll offset subtracted from every line's y; clamped so the last line stays in view.
	 */
	public int index;
	/**
	 * Current open width of the panel: 0 is closed, width is fully open.
	 */
	public int scroll;
	/**
	 * Counts every second frame since flush; the head is removed when it equals current.ticks.
	 */
	public int tick;
	public Notice current;
	public String[] lines;

	public static LineCache getInstance() {
		if (instance == null)
			instance = new LineCache();
		return instance;
	}

	/**
	 * The caller's translation is saved here and restored at the end.
	 */
	public void render(Canvas g) {
		int savedX = g.translateX;
		int savedY = g.translateY;
		short basex;
		int basey;
		if (AppHolder.get().screen instanceof PlayScreen) {
			basex = x;
			basey = y;
		} else {
			basex = x;
			// Off the play screen the panel sits 42 pixels higher.
			basey = y - 42;
		}
		translateTo(g, basex, basey);
		if (scroll != 0)
			Draw.fillBar(g, -3, 0, -2, -2, scroll, height + 4);
		// text is only drawn once the panel has fully slid open
		if (current != null && scroll == width) {
			g.setClip(0, 0, width, height);
			for (int line = 0; line < lines.length; line++) {
				int y = (current.painter.height + 2) * line
						+ current.painter.height / 2
						- index + 2;
				// Lines more than 20 pixels outside the panel are skipped.
				if (-20 <= y && y <= height + 20) {
					Notice t = current;
					TextRenderer.drawText(t.painter, g, lines[line],
							width / 2, y, 2, t.color, -16777216);
				}
			}
			translateTo(g, 0, 0);
			g.setClip(0, 0, Screen.getInstance().width, Screen.getInstance().height);
		}
		translateTo(g, savedX, savedY);
	}

	public void addEntry(String message, TextRenderer font, int color) {
		if (entries.size() == 0)
			scroll = 10;
		if (font == null)
			font = TextRenderer.defaultFont;
		// The first entry with equal font and color that absorbs the message ends the call.
		for (int index = 0; index < entries.size(); index++) {
			Notice entry = (Notice) entries.elementAt(index);
			if (entry.painter.equals(font) && entry.color == color) {
				// counted messages with the same prefix and subject are merged by adding their counts
				if (entry.text != null && entry.text.length() < 80
						&& entry.text.startsWith(Strings.counterPrefix)
						&& message.startsWith(Strings.counterPrefix)) {
					// The number is read from one character past the prefix up to the next space.
					// Its subject is the rest, so merging "P 3 apples" with "P 2 apples" gives "P
					// 5 apples".
					int start = Strings.counterPrefix.length() + 1;
					int oldCount = 0;
					int newCount = 1;
					int parsed = 0;
					// The appended space guarantees each scan meets a terminating space.
					String oldText = entry.text + " ";
					message = message + " ";
					int oldEnd;
					for (oldEnd = start; oldEnd < oldText.length(); oldEnd++) {
						try {
							String oldDigits = replaceAll(oldText.substring(start, oldEnd), ".", "");
							oldCount = Integer.parseInt(oldDigits.trim());
						} catch (Exception exception) {
						}
						if (oldText.charAt(oldEnd) == ' ')
							break;
					}
					// A missing or unparsable count counts as 1.
					if (oldCount <= 0)
						oldCount = newCount;
					String oldRest = oldText.substring(oldEnd).trim();
					int newEnd;
					for (newEnd = start; newEnd < message.length(); newEnd++) {
						try {
							String newDigits = replaceAll(message.substring(start, newEnd), ".", "");
							parsed = Integer.parseInt(newDigits.trim());
						} catch (Exception exception1) {
						}
						if (message.charAt(newEnd) == ' ')
							break;
					}
					if (parsed > 0)
						newCount = parsed;
					String newRest = message.substring(newEnd).trim();
					if (newRest.equals(oldRest))
						entry.text = Strings.counterPrefix + " "
								+ Texts.formatNumber(oldCount + newCount) + " " + newRest;
					else
						entry.text = entry.text + ", " + Texts.formatNumber(newCount) + " "
								+ newRest;
					// Entry 0 is the head, so flush re-wraps it and restarts its timer and scroll.
					if (index == 0)
						flush();
					return;
				}
				if (entry.painter.equals(font) && entry.color == color) {
					if (entry.text != null && entry.text.length() < 80) {
						// A message already contained in an entry is dropped.
						if (entry.text.equals(message) || entry.text.indexOf(message) >= 0) {
							if (index == 0)
								flush();
							return;
						}
						// messages sharing their first 8 characters are joined
						if (entry.text.length() >= 8 && message.length() >= 8
								&& message.substring(0, 8).equals(
										entry.text.substring(0, 8))) {
							int same;
							for (same = 7; same < message.length()
									&& same < entry.text.length()
									&& message.charAt(same) == entry.text.charAt(same); same++)
								;
							// With "You got apple" and "You got pear" the common part ends at 8,
							// so the entry becomes "You got apple, pear".
							String tail = message.substring(same, message.length());
							entry.text = entry.text + ", " + tail;
							if (index == 0)
								flush();
							return;
						}
					}
				}
			}
		}

		// Drops the oldest entry not on screen, keeping at most 16 queued.
		if (entries.size() > 15)
			entries.removeElementAt(current != null ? 1 : 0);
		entries.addElement(new Notice(this, message, font, color));
	}

	public void refresh() {
		try {
			if (current == null && entries.size() > 0)
				flush();
			// slide the panel open while messages are queued, closed otherwise
			if (current != null && entries.size() != 0) {
				// The panel opens 40 pixels per call, and the timer waits until it is fully open.
				scroll += 40;
				if (scroll < width)
					return;
				scroll = width;
			} else if ((scroll -= 40) <= 0) {
				scroll = 0;
			}
			if (current != null) {
				if (Screen.getInstance().frameCount % 2 == 0)
					tick++;
				// Each line gets current.ticks / lines.length ticks. index moves at the start of
				// each period and keeps moving until it is a multiple of h + 2, stepping one whole
				// line.
				int i = tick % (current.ticks / lines.length);
				if (i == 0 || index % (current.painter.height + 2) != 0)
					index++;
				if (index >= (lines.length - 1)
						* (current.painter.height + 2))
					index = (lines.length - 1)
							* (current.painter.height + 2);
				if (tick == current.ticks) {
					current = null;
					entries.removeElementAt(0);
				}
			}
		} catch (Exception ignored) {
		}
	}

	/**
	 * Needs a non-empty queue, since firstElement is read.
	 */
	public final void flush() {
		index = 0;
		tick = 0;
		current = (Notice) entries.firstElement();
		width = (short) (Screen.getInstance().width - 230);
		Notice task = current;
		// Text is wrapped 40 pixels narrower than the panel, which is the screen width minus 230.
		Vector vector = new Vector(java.util.Arrays.asList(TextRenderer.wrapText(task.painter, task.text, width - 40)));
		lines = new String[vector.size()];
		flags = new boolean[vector.size()];
		for (int i = 0; i < vector.size(); i++) {
			lines[i] = (String) vector.elementAt(i);
			if (Markup.find(lines[i]) != null)
				flags[i] = true;
		}
		Notice shown = current;
		// A message gets 150 ticks per wrapped line, at least 80, so 3 lines last 450 ticks.
		if ((shown.ticks = lines.length * 150) < 80)
			shown.ticks = 80;
		height = (short) ((short) shown.painter.height + 3);
		// The panel is centered horizontally, 75 pixels from the top.
		setPosition((Screen.getInstance().width - width) / 2, 75);
	}

}
