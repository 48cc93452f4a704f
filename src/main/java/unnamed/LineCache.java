package unnamed;

import java.util.Vector;

public class LineCache extends RecentHistory {

	public static LineCache instance;
	public boolean[] flags;
	public int index;
	public int scroll;
	public int tick;
	public TaskSpec current;
	public String[] lines;

	public static LineCache getInstance() {
		if (instance == null)
			instance = new LineCache();
		return instance;
	}

	public void render(Canvas il) {
		int i = il.translateX;
		int i2 = il.translateY;
		short basex;
		int basey;
		if (AppHolder.get().screen instanceof PlayScreen) {
			basex = x;
			basey = y;
		} else {
			basex = x;
			basey = y - 42;
		}
		drawCursor(il, basex, basey);
		if (scroll != 0)
			Draw.fillBar(il, -3, 0, -2, -2, scroll, height + 4);
		// text is only drawn once the panel has fully slid open
		if (current != null && scroll == width) {
			il.setClip(0, 0, width, height);
			for (int i4 = 0; i4 < lines.length; i4++) {
				int y = (current.painter.height + 2) * i4
						+ current.painter.height / 2
						- index + 2;
				if (-20 <= y && y <= height + 20) {
					TaskSpec t = current;
					TextRenderer.drawText(t.painter, il, lines[i4],
							width / 2, y, 2, t.color, -16777216);
				}
			}
			drawCursor(il, 0, 0);
			il.setClip(0, 0, Screen.getInstance().width, Screen.getInstance().height);
		}
		drawCursor(il, i, i2);
	}

	public void addEntry(String s, TextRenderer q, int i) {
		if (entries.size() == 0)
			scroll = 10;
		if (q == null)
			q = TextRenderer.defaultFont;
		for (int i2 = 0; i2 < entries.size(); i2++) {
			TaskSpec r = (TaskSpec) entries.elementAt(i2);
			if (r.painter.equals(q) && r.color == i) {
				// counted messages with the same prefix and subject are merged by adding their counts
				if (r.text != null && r.text.length() < 80
						&& r.text.startsWith(Strings.counterPrefix)
						&& s.startsWith(Strings.counterPrefix)) {
					// Skips the prefix and the space after it; the number runs to the next space,
					// with dots dropped so "1.000" reads as 1000. A missing count counts as 1, so
					// "P 3 arrows" plus "P 2 arrows" becomes "P 5 arrows", while "P 2 bolts" would
					// append ", 2 bolts".
					int l = Strings.counterPrefix.length() + 1;
					int i4 = 0;
					int j2 = 1;
					int k2 = 0;
					String s4 = r.text + " ";
					s = s + " ";
					int l2;
					for (l2 = l; l2 < s4.length(); l2++) {
						try {
							String s5 = replaceAll(s4.substring(l, l2), ".", "");
							i4 = Integer.parseInt(s5.trim());
						} catch (Exception exception) {
						}
						if (s4.charAt(l2) == ' ')
							break;
					}
					if (i4 <= 0)
						i4 = j2;
					String s2 = s4.substring(l2).trim();
					int m2;
					for (m2 = l; m2 < s.length(); m2++) {
						try {
							String s6 = replaceAll(s.substring(l, m2), ".", "");
							k2 = Integer.parseInt(s6.trim());
						} catch (Exception exception1) {
						}
						if (s.charAt(m2) == ' ')
							break;
					}
					if (k2 > 0)
						j2 = k2;
					String s3 = s.substring(m2).trim();
					if (s3.equals(s2))
						r.text = Strings.counterPrefix + " "
								+ Texts.formatNumber(i4 + j2) + " " + s3;
					else
						r.text = r.text + ", " + Texts.formatNumber(j2) + " "
								+ s3;
					// Entry 0 is the one on screen, so its lines are rebuilt to show the merged
					// text.
					if (i2 == 0)
						flush();
					return;
				}
				if (r.painter.equals(q) && r.color == i) {
					if (r.text != null && r.text.length() < 80) {
						if (r.text.equals(s) || r.text.indexOf(s) >= 0) {
							if (i2 == 0)
								flush();
							return;
						}
						// messages sharing their first 8 characters are joined
						if (r.text.length() >= 8 && s.length() >= 8
								&& s.substring(0, 8).equals(
										r.text.substring(0, 8))) {
							int i3;
							for (i3 = 7; i3 < s.length()
									&& i3 < r.text.length()
									&& s.charAt(i3) == r.text.charAt(i3); i3++)
								;
							String s7 = s.substring(i3, s.length());
							r.text = r.text + ", " + s7;
							if (i2 == 0)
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
		entries.addElement(new TaskSpec(this, s, q, i));
	}

	public void refresh() {
		try {
			if (current == null && entries.size() > 0)
				flush();
			// slide the panel open while messages are queued, closed otherwise
			if (current != null && entries.size() != 0) {
				scroll += 40;
				// Timing only starts once the panel is fully open.
				if (scroll < width)
					return;
				scroll = width;
			} else if ((scroll -= 40) <= 0) {
				scroll = 0;
			}
			if (current != null) {
				if (Screen.getInstance().frameCount % 2 == 0)
					tick++;
				// The view advances one pixel per step and keeps going until it lands on a line
				// boundary. This scrolls one line each duration / lines.length ticks, stopping at
				// the last line.
				int i = tick % (current.ticks / lines.length);
				if (i == 0 || index % (current.painter.height + 2) != 0)
					index++;
				if (index >= (lines.length - 1)
						* (current.painter.height + 2))
					index = (lines.length - 1)
							* (current.painter.height + 2);
				// The next refresh flushes the following entry.
				if (tick == current.ticks) {
					current = null;
					entries.removeElementAt(0);
				}
			}
		} catch (Exception ignored) {
		}
	}

	public final void flush() {
		index = 0;
		tick = 0;
		current = (TaskSpec) entries.firstElement();
		width = (short) (Screen.getInstance().width - 230);
		TaskSpec task = current;
		Vector vector = new Vector(java.util.Arrays.asList(TextRenderer.wrapText(task.painter, task.text, width - 40)));
		lines = new String[vector.size()];
		flags = new boolean[vector.size()];
		for (int i = 0; i < vector.size(); i++) {
			lines[i] = (String) vector.elementAt(i);
			if (Markup.find(lines[i]) != null)
				flags[i] = true;
		}
		TaskSpec shown = current;
		// 150 ticks per line, so 2 lines last 300 ticks (600 frames, as tick rises every other
		// frame).
		if ((shown.ticks = lines.length * 150) < 80)
			shown.ticks = 80;
		// The box is one line tall; longer text scrolls through it.
		height = (short) ((short) shown.painter.height + 3);
		setPosition((Screen.getInstance().width - width) / 2, 75);
	}

}
