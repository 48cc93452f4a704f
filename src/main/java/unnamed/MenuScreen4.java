package unnamed;

import java.util.Vector;

public class MenuScreen4 extends MenuBase
{
	public static long lastShownTime;
	public static Unit lastUnit;
	public static long openTime;
	public int widthA = 157;
	public int heightA = 50;
	public ItemListProvider[] providers = new ItemListProvider[5];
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
		resize(host.width, host.height);
		parent = host.parent;
		popupX = a;
		popupY = b;
		ItemListProvider f = null;
		for (int i = 0; i < host.providers.length; i++)
		{
			// && binds tighter than ||, so the multi-action key only counts when the host has more
			// than two providers. The action and alt keys match regardless.
			if (host.providers[i].key.equals(Texts.actionKey) || host.providers[i].key.equals(Texts.multiActionKey) && host.providers.length > 2 || host.providers[i].key.equals(Texts.altActionKey))
			{
				f = host.providers[i];
				break;
			}
		}
		openTime = LayoutHelper.compute();
		// With no matching action the menu stays closed, and collecting, painting, events and
		// updates all pass to the host.
		if (f == null)
		{
			closed = true;
			return;
		}
		Unit obj = host.currentItem;
		// The width grows to fit the name and bonus text plus 32. A text measuring 140 gives 172.
		int k = Helper.measure(Helper.base, obj.getType().name + " (+" + (int) obj.bonus + ")");
		if (widthA < (k + 32))
			widthA = (k + 32);
		// Shift the popup left until it fits inside the parent
		while (widthA + popupX > parent.width)
			popupX -= 32;
		// This keeps an 8 px bottom margin. With screen height 320, popupY is at most 262.
		if (popupY + heightA + 8 > GameCanvas.getInstance().screenHeight)
			popupY = GameCanvas.getInstance().screenHeight - heightA - 8;
		providers[0] = new ItemListProvider(widthA - 17, 3, 0, 0, "", parent, 100, 52);
		providers[1] = new ItemListProvider(8, 23, 50, 0, f.key, parent, f.keyB, 15);
		providers[2] = new ItemListProvider(58, 23, 50, 0, Texts.cancelLabel, parent, 101, 15);
		ItemListProvider currentItem = host.findOther();
		if (currentItem != null)
			providers[3] = new ItemListProvider(108, 23, 50, 0, currentItem.key, parent, currentItem.keyB, 15);
		// Index 0, the code-100 close button, keeps its own position.
		for (int i = 1; i < providers.length; i++)
		{
			Widget item = providers[i];
			if (item != null)
				item.setPosition(45, 20);
		}
		// collectItems indexes providers by renderer index, so this array must not be longer than
		// providers.
		renderers = MenuBase.collect(providers);
		// Opening the menu again for the same unit within a second runs its first action directly
		if (obj.equals(lastUnit) && openTime - lastShownTime < 1000L)
		{
			flagB = true;
			parent.activeScreen = null;
			handleEvent(renderers[2].build(providers[1].keyB, this), 0, 0);
			return;
		}
		// The double-open shortcut returns before this, so the stored time stays that of the first
		// open. Later opens of the same unit within a second of it also run the action directly.
		lastUnit = obj;
		lastShownTime = openTime;
	}

	private void close()
	{
		parent.closeScreen(this);
	}

	@Override
	public Vector collectItems()
	{
		Vector items = new Vector();
		if (closed)
			return host.collectItems();
		for (int i = 0; i < renderers.length; i++)
		{
			ItemListProvider item = providers[i];
			if (item != null)
				items.addElement(renderers[i].build(item.keyB, this));
		}
		// Background bounds use code 1011, which handleEvent ignores, so taps on the body do
		// nothing.
		items.addElement(new Bounds(1011, 0, 0, widthA, heightA, null, this));
		return items;
	}

	// Points the tutorial hint at this menu, or at the parent when the menu is closed
	public final void layoutAt(int left, int top)
	{
		if (!closed)
			GameCanvas.getInstance().hint.place(left + 28, top + 35);
		else
		{
			XYEntity entity2 = parent;
			int hintX = entity2.x + x + width;
			int hintY = entity2.y + y + height;
			FrameRenderer item1;
			if (host.currentItem.getSize() >= 2)
			{
				item1 = GameCanvas.getInstance().hint;
				hintX -= 70;
			}
			else
			{
				item1 = GameCanvas.getInstance().hint;
				hintX -= 35;
			}
			hintY -= 12;
			item1.place(hintX, hintY);
		}
		GameCanvas.getInstance().hint.visible = true;
	}

	@Override
	public void handleEvent(Bounds evt, int a, int b)
	{
		// Codes other than 100, 101 and 1011 close the menu and are also forwarded to the host.
		// Cancel (101) only switches to the closed state.
		if (!closed)
		{
			switch(evt.code)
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
		host.handleBounds(evt, a, b);
	}

	@Override
	public void paint(Painter g)
	{
		// Set by the double-open shortcut, so the first paint closes the menu.
		if (flagB)
		{
			close();
			parent.activeScreen = null;
		}
		else if (LayoutHelper.compute() - openTime >= 100L)
		{
			int originX = g.translateX;
			int originY = g.translateY;
			if (closed)
				host.paint(g);
			else
			{
				drawFrame(g, 0, 0, widthA, heightA, -11, 55, 56, 1, 1);
				host.drawSummary(g, 8, 10);
				drawItems(g, providers, originX, originY);
			}
		}
	}

	@Override
	public void updateState()
	{
		if (closed)
		{
			XYEntity entity = host;
			moveTo(entity.x, entity.y);
			host.updateState();
		}
		else
		{
			moveTo(popupX, popupY);
			MenuBase.arrange(providers, renderers);
		}
		int size = Tutorial.getInstance().step;
		GameCanvas.getInstance();
		// Hints apply only up to tutorial step 12, and only while this menu is the active screen.
		if (size > 12 || !parent.activeScreen.equals(this))
			return;
		// Tutorial hints: point at this menu when the step expects it
		Target target = Tutorial.getInstance().getTarget();
		XYEntity entity = parent;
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
			Unit selected = GameMap.getCursor().getUnit();
			if (Tutorial.getInstance().subStep == 9 && selected != null && host.currentItem.id == selected.id)
				layoutAt(a, b);
			return;
		}
		case 9:
		{
			XYEntity entity2 = parent;
			int innerX = entity2.x + x;
			int innerY = entity2.y + y;
			if (Tutorial.getInstance().subStep == 10)
			{
				Panel view = parent;
				if (view instanceof PickScreen)
				{
					// A break reaches the final line, which shows the hint without moving it.
					if (((PickScreen) view).choice.id == ((PickScreen) view).getTargetId()
							&& host.currentItem.getType().kind != 1
							&& host.currentItem.getType().kind != 21)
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
				FrameRenderer f1 = GameCanvas.getInstance().hint;
				a -= 70;
				f1.place(a, b - 12);
				break;
			}
			return;
		case 11:
			if (parent instanceof OrderScreen && host.currentItem.id == 383 && target != null
					&& GameMap.getCursor().x == target.x && GameMap.getCursor().y == target.y)
			{
				FrameRenderer f1 = GameCanvas.getInstance().hint;
				a -= 35;
				f1.place(a, b - 12);
				GameCanvas.getInstance().hint.visible = true;
			}
			return;
		default:
			return;
		}
		GameCanvas.getInstance().hint.visible = true;
	}
}
