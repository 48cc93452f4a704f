/*
 * Keeps one shared queue of Notice messages and shows them one at a time as a wrapped, framed text
 * box centered near the bottom of the screen. add() either folds a new message into a queued one
 * or appends it. update(), called each tick, promotes the front entry through advance() and drops
 * it once its display time runs out. render() draws whichever entry advance() last made current.
 * advance() recomputes size, wrapping, lifetime and position, so it must run whenever the shown
 * text changes.
 */
package unnamed;

import java.util.Vector;

public class RecentHistory extends BackgroundCacheLoader
{
	public static RecentHistory instance;

	/**
	 * Creates the shared instance on the first call and returns that same one afterwards.
	 */
	public static RecentHistory getInstance()
	{
		if (instance == null)
			instance = new RecentHistory();
		return instance;
	}

	/**
	 * Literal, non-regex replacement; target must be non-empty or the loop never ends.
	 */
	public static String replaceAll(String original, String target, String replacement)
	{
		StringBuffer result = new StringBuffer();
		for (;;)
		{
			int p = original.indexOf(target);
			if (p == -1)
				break;
			result.append(original.substring(0, p) + replacement);
			original = original.substring(p + target.length());
		}
		result.append(original);
		return result.toString();
	}

	/**
	 * Ticks elapsed since the current entry became shown; advance() and the in-place replace in
	 * add() set it back to zero.
	 */
	public int count;
	public String[] lastLines;
	/**
	 * The entry on screen, taken from the front of entries by advance(); null when nothing is
	 * shown.
	 */
	public Notice lastTask;
	public Vector entries = new Vector();

	/**
	 * When set, the next update() empties the queue and clears the shown entry instead of ticking.
	 */
	public boolean pendingReset = false;

	public void render(Canvas c)
	{
		try {
			int x = c.translateX, y = c.translateY;
			if (AppHolder.get().screen instanceof PlayScreen)
				translateTo(c, this.x, this.y + 42);
			else
				translateTo(c, this.x, this.y);
			if (lastTask != null)
			{
				drawInsetFrame(c, -10, -8, width + 20, height + 16, -18, 55, 56);
				for (int i = 0; i < lastLines.length; i++)
				{
					TextRenderer painter = lastTask.painter;
					TextRenderer.drawString(painter, c, lastLines[i], width / 2
					 , height / 2 - 1 + painter.height / 2 + lastTask.painter.height * i - lastLines.length * lastTask.painter.height / 2, 2, lastTask.color);
				}
			}
			// restore the canvas position saved on entry
			translateTo(c, x, y);
		}
		catch (Exception e)
		{
			Log.error(e);
		}
	}

	public void add(String text, TextRenderer painter, int diff)
	{
		if (text.contains(Strings.marker))
		{
			Session session = AppHolder.get().session;
			AppHolder.get().session.refreshPending = true;
			session.clearPending = true;
		}
		if (painter == null)
			painter = TextRenderer.defaultFont;
		int i;
		// If both the new text and the shown text contain Strings.prefix, ignoring case, the shown
		// text is replaced in place and its timer and layout are redone, so the new message never
		// enters the queue.
		if (text.toLowerCase().contains(Strings.prefix.toLowerCase()) && lastTask != null && lastTask.text.toLowerCase().contains(Strings.prefix.toLowerCase()))
		{
			lastTask.text = text;
			count = 0;
			if ((width = (short) TextRenderer.getWidth(lastTask.painter, text)) > Screen.getInstance().width - 200)
				width = (short) (Screen.getInstance().width - 200);
			lastLines = TextRenderer.wrapText(lastTask.painter, lastTask.text, width);
			lastTask.ticks = 50 * lastLines.length;
			if (lastTask.ticks < 80)
				lastTask.ticks = 80;
			height = (short) (lastLines.length * lastTask.painter.height);
			setPosition(Screen.getInstance().width / 2 - width / 2, Screen.getInstance().height - height - 68);
			return;
		}
		for (i = 0; i < entries.size(); i++)
		{
			Notice task = (Notice) entries.elementAt(i);
			// merge counted messages ("<prefix> N rest") into the matching entry
			if (task.painter.equals(painter) && task.color == diff && task.text != null && task.text.length() < 80 && task.text.startsWith(Strings.counterPrefix) && text.startsWith(Strings.counterPrefix))
			{
				// The count is read from one character past the prefix up to the next space, with
				// dots removed before parsing; a missing or non-positive count becomes 1.
				int start = Strings.counterPrefix.length() + 1;
				int end = start;
				String padded = task.text + " ";
				int oldCount = 0;
				for (; end < padded.length(); end++)
				{
					try
					{
						oldCount = Integer.parseInt(replaceAll(padded.substring(start, end), ".", "").trim());
					}
					catch (Exception e)
					{
					}
					if (padded.charAt(end) == ' ')
						break;
				}
				if (oldCount <= 0)
					oldCount = 1;
				String oldRest = padded.substring(end).trim();
				start = Strings.counterPrefix.length() + 1;
				end = start;
				padded = text + " ";
				int newCount = 0;
				for (; end < padded.length(); end++)
				{
					try
					{
						newCount = Integer.parseInt(replaceAll(padded.substring(start, end), ".", "").trim());
					}
					catch (Exception e)
					{
					}
					if (padded.charAt(end) == ' ')
						break;
				}
				if (newCount <= 0)
					newCount = 1;
				String newRest = padded.substring(end).trim();
				// Example: a queued "<prefix> 2 arrows" plus a new "<prefix> 3 arrows" becomes
				// "<prefix> 5 arrows"; a different rest such as "bolts" is appended instead as ",
				// 3 bolts".
				if (newRest.equals(oldRest))
					task.text = Strings.counterPrefix + " " + Texts.formatNumber(oldCount + newCount) + " " + newRest;
				else
					task.text = task.text + ", " + Texts.formatNumber(newCount) + " " + newRest;
				// Entry 0 is the one being shown, so re-running advance() rewraps the merged text
				// and restarts its timer.
				if (i == 0)
					advance();
				return;
			}
			else if (task.painter.equals(painter) && task.color == diff && task.text != null && task.text.length() < 80)
			{
				// Identical or contained text is dropped as a duplicate.
				if (task.text.equals(text) || task.text.indexOf(text) >= 0)
				{
					if (i == 0)
						advance();
					return;
				}

				else if (task.text.length() >= 8 && text.length() >= 8 && text.substring(0, 8).equals(task.text.substring(0, 8)))
				{
					// pos walks from index 7 to the first differing character, so "Received A"
					// plus "Received B" becomes "Received A, B".
					int pos = 7;
					while (pos < text.length() && pos < task.text.length())
						if (text.charAt(pos) == task.text.charAt(pos))
							pos++;
						else
							break;
					String suffix = text.substring(pos, text.length());
					task.text = task.text + ", " + suffix;
					if (i == 0)
						advance();
					return;
				}
			}
		}
		// Drops the oldest entry not on screen, so the queue holds at most 16.
		if (entries.size() > 15)
			entries.removeElementAt(lastTask != null ? 1 : 0);
		entries.addElement(new Notice(this, text, painter, diff));
	}

	public void update()
	{
		try
		{
			if (pendingReset)
			{
				// Returning here means no entry is promoted in the same tick as the reset.
				pendingReset = false;
				entries.clear();
				lastTask = null;
				return;
			}
			else if (lastTask == null && entries.size() > 0)
				advance();
			// A task stays on screen for lastTask.ticks ticks, then leaves the queue; count is
			// reset by advance() and compared exactly.
			if (lastTask != null && ++count == lastTask.ticks)
			{
				lastTask = null;
				entries.removeElementAt(0);
			}
		}
		catch (Exception e)
		{
		}
	}

	public final void advance()
	{
		count = 0;
		lastTask = (Notice) entries.firstElement();
		// Width is the text's width capped at the screen width minus 200; for example 900 on a
		// 1000-wide screen becomes 800, and the box is then placed at x 100 with its bottom 68
		// pixels above the screen's bottom edge.
		if ((width = (short) TextRenderer.getWidth(lastTask.painter, lastTask.text)) > Screen.getInstance().width - 200)
			width = (short) (Screen.getInstance().width - 200);
		lastLines = TextRenderer.wrapText(lastTask.painter, lastTask.text, width);
		lastTask.ticks = 50 * lastLines.length;
		if (lastTask.ticks < 80)
			lastTask.ticks = 80;
		height = (short) (lastLines.length * lastTask.painter.height);
		setPosition(Screen.getInstance().width / 2 - width / 2, Screen.getInstance().height - height - 68);
	}

}
