/*
 * Shows a small popup over an ItemActionPanel with the item's main action, a cancel button and,
 * when the host has one, a second action. The constructor picks the action button from the host's
 * providers. If none matches, the popup starts closed and hands hit regions, painting, updating
 * and clicks to the host. Otherwise it sizes and places itself around the item name and builds its
 * own buttons and renderers. Reopening it for the same item within one second fires the action at
 * once, and the next paint closes it. While the tutorial step is 12 or lower and this is the
 * parent's active screen, update moves the tutorial hint.
 */
package unnamed;

import java.util.Vector;

public class MenuScreen4 extends BackgroundCacheLoader
{
	/**
	 * Static, so the one-second reopen check works across popup instances: lastShownTime and
	 * lastUnit record the last popup that opened normally.
	 */
	public static long lastShownTime;
	public static Item lastUnit;
	/**
	 * Reset by every new popup. Paint draws nothing until 100 ms after it.
	 */
	public static long openTime;
	/**
	 * Minimum width. The constructor widens it to the name width plus 32, so a 140 px name gives
	 * 172.
	 */
	public int popupWidth = 157;
	public int popupHeight = 50;
	/**
	 * Slot 0 is the close button (code 100), 1 the action, 2 cancel (code 101) and 3 the optional
	 * other action.
	 */
	public Button[] providers = new Button[5];
	public Scroller[] renderers = new Scroller[3];
	public ItemActionPanel host;
	public int popupX;
	public int popupY;
	public boolean closed;
	public boolean quickActionDone;

	public MenuScreen4(int left, int top, ItemActionPanel host)
	{
		this.host = host;
		host.owner = this;
		setSize(host.width, host.height);
		parent = host.parent;
		popupX = left;
		popupY = top;
		Button f = null;
		for (int i = 0; i < host.providers.length; i++)
		{
			// && binds tighter than ||, so the multi-action label only counts when the host has
			// more than two providers. The first match wins.
			if (host.providers[i].label.equals(Texts.actionKey) || host.providers[i].label.equals(Texts.multiActionKey) && host.providers.length > 2 || host.providers[i].label.equals(Texts.altActionKey))
			{
				f = host.providers[i];
				break;
			}
		}
		openTime = Clock.now();
		if (f == null)
		{
			closed = true;
			return;
		}
		Item unit = host.currentItem;
		int nameWidth = TextRenderer.getWidth(TextRenderer.defaultFont, unit.getHolder().name + " (+" + (int) unit.level + ")");
		if (popupWidth < (nameWidth + 32))
			popupWidth = (nameWidth + 32);
		// Shift the popup left until it fits inside the parent
		while (popupWidth + popupX > parent.width)
			popupX -= 32;
		// Keeps an 8 px margin above the bottom of the screen.
		if (popupY + popupHeight + 8 > Screen.getInstance().height)
			popupY = Screen.getInstance().height - popupHeight - 8;
		// The close button sits 17 px in from the popup's right edge.
		providers[0] = new Button(popupWidth - 17, 3, 0, 0, "", parent, 100, 52);
		providers[1] = new Button(8, 23, 50, 0, f.label, parent, f.id, 15);
		providers[2] = new Button(58, 23, 50, 0, Texts.cancelLabel, parent, 101, 15);
		// If this is null, slot 3 stays null and is skipped when sizing buttons and building hit
		// regions.
		Button currentItem = host.findOther();
		if (currentItem != null)
			providers[3] = new Button(108, 23, 50, 0, currentItem.label, parent, currentItem.id, 15);
		// Index 0, the code-100 close button, keeps its own size.
		for (int i = 1; i < providers.length; i++)
		{
			BackgroundCacheLoader button = providers[i];
			if (button != null)
				button.setSize(45, 20);
		}
		// createItems indexes providers by renderer index, so this array must not be longer than
		// providers.
		renderers = BackgroundCacheLoader.createRenderers(providers);
		// Opening the menu again for the same unit within a second runs its first action directly
		if (unit.equals(lastUnit) && openTime - lastShownTime < 1000L)
		{
			quickActionDone = true;
			parent.activeScreen = null;
			// The popup is not closed, so this click takes the default branch: it closes the popup
			// and forwards the action to the host.
			onItemClick(renderers[2].boundsAt(providers[1].id, this), 0, 0);
			return;
		}
		// Only a normal open records the time and item. An open that fires the action at once
		// leaves both as they were.
		lastUnit = unit;
		lastShownTime = openTime;
	}

	@Override
	public Vector createItems()
	{
		Vector items = new Vector();
		if (closed)
			return host.hitRegions();
		for (int i = 0; i < renderers.length; i++)
		{
			Button button = providers[i];
			if (button != null)
				items.addElement(renderers[i].boundsAt(button.id, this));
		}
		// A region covering the whole popup with code 1011. While the popup is open, onItemClick
		// ignores clicks on it.
		items.addElement(new HitRegion(1011, 0, 0, popupWidth, popupHeight, null, this));
		return items;
	}

	// Points the tutorial hint at this menu, or at the parent when the menu is closed
	public final void layoutAt(int left, int top)
	{
		if (!closed)
			Tutorial.getInstance().hint.moveTo(left + 28, top + 35);
		else
		{
			int hintX = parent.x + x + width;
			int hintY = parent.y + y + height;
			Item hint;
			// With two or more of the item, the hint moves 70 px left, otherwise 35. Both cases
			// move it 12 px up.
			if (host.currentItem.getQuantity() >= 2)
			{
				hint = Tutorial.getInstance().hint;
				hintX -= 70;
			}
			else
			{
				hint = Tutorial.getInstance().hint;
				hintX -= 35;
			}
			hintY -= 12;
			hint.moveTo(hintX, hintY);
		}
		Tutorial.getInstance().hint.visible = true;
	}

	@Override
	public void onItemClick(HitRegion item, int a, int b)
	{
		if (!closed)
		{
			// Close (100) only closes. Cancel (101) only marks the popup closed, and later clicks
			// go to the host. Any other code closes the popup and forwards the click.
			switch(item.index)
			{
			case 100:
				close();
				return;
			case 101:
				closed = true;
				return;
			case 1011:
				return;
			default:
				close();
				break;
			}
		}
		host.onItemClick(item, a, b);
	}

	@Override
	public void paint(Canvas g)
	{
		if (quickActionDone)
		{
			close();
			parent.activeScreen = null;
		}
		else if (Clock.now() - openTime >= 100L)
		{
			int originX = g.translateX;
			int originY = g.translateY;
			if (closed)
				host.paint(g);
			else
			{
				drawFrame(g, 0, 0, popupWidth, popupHeight, -11, 55, 56, 1, 1);
				host.drawSummary(g, 8, 10);
				drawButtons(g, providers, originX, originY);
			}
		}
	}

	@Override
	public void update()
	{
		if (closed)
		{
			setPosition(host.x, host.y);
			host.update();
		}
		else
		{
			setPosition(popupX, popupY);
			BackgroundCacheLoader.refreshRenderers(providers, renderers);
		}
		int step = Tutorial.getInstance().step;
		Screen.getInstance();
		// Past step 12, or when another screen is active, the hint is left alone.
		if (step > 12 || !parent.activeScreen.equals(this))
			return;
		// Tutorial hints: point at this menu when the step expects it
		GameMap target = Tutorial.getInstance().getTarget();
		int hintX = parent.x + x + width;
		int hintY = parent.y + y + height;
		// Cases that break fall through to the line that makes the hint visible. The others
		// return, and layoutAt has already shown the hint where it was called.
		switch (Tutorial.getInstance().step)
		{
		case 0:
			if (Tutorial.getInstance().subStep == 0 && host.currentItem.id == 28)
				layoutAt(hintX, hintY);
			return;
		case 1:
			if (Tutorial.getInstance().subStep == 1 && host.currentItem.id == 378)
				layoutAt(hintX, hintY);
			return;
		case 2:
			if (Tutorial.getInstance().subStep == 1 && host.currentItem.id == 194)
				layoutAt(hintX, hintY);
			return;
		case 3:
			if (Tutorial.getInstance().subStep == 1)
			{
				layoutAt(hintX, hintY);
				return;
			}
			if (Tutorial.getInstance().subStep == 4 && host.currentItem.id == 379)
				layoutAt(hintX, hintY);
			return;
		case 6:
			if (Tutorial.getInstance().subStep >= 0 && host.currentItem.id == 380 && target != null
					&& GameMap.getCursor().x == target.x && GameMap.getCursor().y == target.y)
				layoutAt(hintX, hintY);
			return;
		case 8:
		{
			Item selected = GameMap.getCursor().getUnit();
			if (Tutorial.getInstance().subStep == 9 && selected != null && host.currentItem.id == selected.id)
				layoutAt(hintX, hintY);
			return;
		}
		case 9:
		{
			int innerX = parent.x + x;
			int innerY = parent.y + y;
			if (Tutorial.getInstance().subStep == 10)
			{
				if (parent instanceof PickScreen)
				{
					// When the pick matches the target and the holder kind is neither 1 nor 21,
					// the hint is shown where it already is. Otherwise it is moved to the popup's
					// top-left corner.
					if (((PickScreen) parent).choice.id == ((PickScreen) parent).getTargetId()
							&& host.currentItem.getHolder().kind != 1
							&& host.currentItem.getHolder().kind != 21)
						break;
					layoutAt(innerX, innerY);
					break;
				}
			}
			return;
		}
		case 10:
			// On an info screen, the hint goes 70 px left of the popup's bottom-right corner and
			// 12 px up.
			if (Tutorial.getInstance().subStep == 5 && parent instanceof InfoScreen)
			{
				Item f1 = Tutorial.getInstance().hint;
				hintX -= 70;
				f1.moveTo(hintX, hintY - 12);
				break;
			}
			return;
		case 11:
			if (parent instanceof OrderScreen && host.currentItem.id == 383 && target != null
					&& GameMap.getCursor().x == target.x && GameMap.getCursor().y == target.y)
			{
				Item f1 = Tutorial.getInstance().hint;
				hintX -= 35;
				f1.moveTo(hintX, hintY - 12);
				Tutorial.getInstance().hint.visible = true;
			}
			return;
		default:
			return;
		}
		Tutorial.getInstance().hint.visible = true;
	}
}
