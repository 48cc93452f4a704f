package unnamed;

import java.util.Vector;

public class MenuScreen4 extends BackgroundCacheLoader
{
	public static long lastShownTime;
	public static Item lastUnit;
	public static long openTime;
	public int widthA = 157;
	public int heightA = 50;
	public Buffer2[] providers = new Buffer2[5];
	public ProgressRenderer[] renderers = new ProgressRenderer[3];
	public GameHost host;
	public int popupX;
	public int popupY;
	public boolean closed;
	public boolean flagB;

	public MenuScreen4(int a, int b, GameHost host)
	{
		this.host = host;
		host.owner = this;
		setSize(host.width, host.height);
		parent = host.parent;
		popupX = a;
		popupY = b;
		Buffer2 f = null;
		for (int i = 0; i < host.providers.length; i++)
		{
			// && binds tighter than ||, so the multi-action key only counts when the host has more
			// than two providers. The action and alt keys match regardless.
			if (host.providers[i].label.equals(Texts.actionKey) || host.providers[i].label.equals(Texts.multiActionKey) && host.providers.length > 2 || host.providers[i].label.equals(Texts.altActionKey))
			{
				f = host.providers[i];
				break;
			}
		}
		openTime = Clock.now();
		// With no matching action the menu stays closed, and collecting, painting, events and
		// updates all pass to the host.
		if (f == null)
		{
			closed = true;
			return;
		}
		Item obj = host.currentItem;
		// The width grows to fit the name and bonus text plus 32. A text measuring 140 gives 172.
		int k = TextRenderer.getWidth(TextRenderer.defaultFont, obj.getHolder().name + " (+" + (int) obj.level + ")");
		if (widthA < (k + 32))
			widthA = (k + 32);
		// Shift the popup left until it fits inside the parent
		while (widthA + popupX > parent.width)
			popupX -= 32;
		// This keeps an 8 px bottom margin. With screen height 320, popupY is at most 262.
		if (popupY + heightA + 8 > Screen.getInstance().height)
			popupY = Screen.getInstance().height - heightA - 8;
		providers[0] = new Buffer2(widthA - 17, 3, 0, 0, "", parent, 100, 52);
		providers[1] = new Buffer2(8, 23, 50, 0, f.label, parent, f.id, 15);
		providers[2] = new Buffer2(58, 23, 50, 0, Texts.cancelLabel, parent, 101, 15);
		Buffer2 currentItem = host.findOther();
		if (currentItem != null)
			providers[3] = new Buffer2(108, 23, 50, 0, currentItem.label, parent, currentItem.id, 15);
		// Index 0, the code-100 close button, keeps its own size.
		for (int i = 1; i < providers.length; i++)
		{
			BackgroundCacheLoader item = providers[i];
			if (item != null)
				item.setSize(45, 20);
		}
		// createItems indexes providers by renderer index, so this array must not be longer than
		// providers.
		renderers = BackgroundCacheLoader.createRenderers(providers);
		// Opening the menu again for the same unit within a second runs its first action directly
		if (obj.equals(lastUnit) && openTime - lastShownTime < 1000L)
		{
			flagB = true;
			parent.activeScreen = null;
			onItemClick(renderers[2].boundsAt(providers[1].id, this), 0, 0);
			return;
		}
		// The double-open shortcut returns before this, so the stored time stays that of the first
		// open. Later opens of the same unit within a second of it also run the action directly.
		lastUnit = obj;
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
			Buffer2 item = providers[i];
			if (item != null)
				items.addElement(renderers[i].boundsAt(item.id, this));
		}
		// Background bounds use code 1011, which handleEvent ignores, so taps on the body do
		// nothing.
		items.addElement(new Item3(1011, 0, 0, widthA, heightA, null, this));
		return items;
	}

	// Points the tutorial hint at this menu, or at the parent when the menu is closed
	public final void layoutAt(int left, int top)
	{
		if (!closed)
			Tutorial.getInstance().hint.moveTo(left + 28, top + 35);
		else
		{
			BackgroundCacheLoader entity2 = parent;
			int hintX = entity2.x + x + width;
			int hintY = entity2.y + y + height;
			Item item1;
			if (host.currentItem.getQuantity() >= 2)
			{
				item1 = Tutorial.getInstance().hint;
				hintX -= 70;
			}
			else
			{
				item1 = Tutorial.getInstance().hint;
				hintX -= 35;
			}
			hintY -= 12;
			item1.moveTo(hintX, hintY);
		}
		Tutorial.getInstance().hint.visible = true;
	}

	@Override
	public void onItemClick(Item3 evt, int a, int b)
	{
		// Codes other than 100, 101 and 1011 close the menu and are also forwarded to the host.
		// Cancel (101) only switches to the closed state.
		if (!closed)
		{
			switch(evt.index)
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
		host.onItemClick(evt, a, b);
	}

	@Override
	public void paint(Canvas g)
	{
		// Set by the double-open shortcut, so the first paint closes the menu.
		if (flagB)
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
				drawFrame(g, 0, 0, widthA, heightA, -11, 55, 56, 1, 1);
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
			BackgroundCacheLoader entity = host;
			setPosition(entity.x, entity.y);
			host.update();
		}
		else
		{
			setPosition(popupX, popupY);
			BackgroundCacheLoader.refreshRenderers(providers, renderers);
		}
		int size = Tutorial.getInstance().step;
		Screen.getInstance();
		// Hints apply only up to tutorial step 12, and only while this menu is the active screen.
		if (size > 12 || !parent.activeScreen.equals(this))
			return;
		// Tutorial hints: point at this menu when the step expects it
		GameMap target = Tutorial.getInstance().getTarget();
		BackgroundCacheLoader entity = parent;
		int a = entity.x + x + width;
		int b = entity.y + y + height;
		switch (Tutorial.getInstance().step)
		{
		case 0:
			if (Tutorial.getInstance().subStep == 0 && host.currentItem.id == 28)
				layoutAt(a, b);
			return;
		case 1:
			if (Tutorial.getInstance().subStep == 1 && host.currentItem.id == 378)
				layoutAt(a, b);
			return;
		case 2:
			if (Tutorial.getInstance().subStep == 1 && host.currentItem.id == 194)
				layoutAt(a, b);
			return;
		case 3:
			if (Tutorial.getInstance().subStep == 1)
			{
				layoutAt(a, b);
				return;
			}
			if (Tutorial.getInstance().subStep == 4 && host.currentItem.id == 379)
				layoutAt(a, b);
			return;
		case 6:
			if (Tutorial.getInstance().subStep >= 0 && host.currentItem.id == 380 && target != null
					&& GameMap.getCursor().x == target.x && GameMap.getCursor().y == target.y)
				layoutAt(a, b);
			return;
		case 8:
		{
			Item selected = GameMap.getCursor().getUnit();
			if (Tutorial.getInstance().subStep == 9 && selected != null && host.currentItem.id == selected.id)
				layoutAt(a, b);
			return;
		}
		case 9:
		{
			BackgroundCacheLoader entity2 = parent;
			int innerX = entity2.x + x;
			int innerY = entity2.y + y;
			if (Tutorial.getInstance().subStep == 10)
			{
				BackgroundCacheLoader view = parent;
				if (view instanceof PickScreen)
				{
					// A break reaches the final line, which shows the hint without moving it.
					if (((PickScreen) view).choice.id == ((PickScreen) view).getTargetId()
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
			if (Tutorial.getInstance().subStep == 5 && parent instanceof InfoScreen)
			{
				Item f1 = Tutorial.getInstance().hint;
				a -= 70;
				f1.moveTo(a, b - 12);
				break;
			}
			return;
		case 11:
			if (parent instanceof OrderScreen && host.currentItem.id == 383 && target != null
					&& GameMap.getCursor().x == target.x && GameMap.getCursor().y == target.y)
			{
				Item f1 = Tutorial.getInstance().hint;
				a -= 35;
				f1.moveTo(a, b - 12);
				Tutorial.getInstance().hint.visible = true;
			}
			return;
		default:
			return;
		}
		Tutorial.getInstance().hint.visible = true;
	}
}
