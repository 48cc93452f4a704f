package unnamed;

import java.util.Vector;

public class MainMenu extends Base
{
	public SheetTable[] menuItems;
	public int selectedIndex;
	public boolean isActive;
	public Effect effect;
	public SheetTable[] menuTitle = new SheetTable[1];
	public SheetTable[] menuFooter = new SheetTable[20];
	public Cell[] cells = new Cell[3];
	
	public ItemListProvider itemProvider;

	public MainMenu(Context2 i_toolkit) {
		super(i_toolkit, new String[] { Texts.titles[8], Texts.helpText });
		
		cells[0] = new Cell((byte) 1, 202, getTop() + 20, 30, 30, 30, 1, 1);
		cells[1] = new Cell((byte) 1, 242, getTop() + 20, 30, 30, 30, 1, 1);
		cells[2] = new Cell((byte) 0, 14, getTop() + 20, 128, 160, 32, 5, 4);
		
		addComponent(itemProvider = createButton(width - 70, height - 33, Texts.closeText, this, 0, -8), 0);
	}

	// Clears the selection of every cell, then selects the given index on the cursor.
	private void resetCells(Cursor c, int value)
	{
		for (int i = 0; i < cells.length; i++)
		{
			cells[i].selected = -1;
		}
		c.selected = value;
	}

	public void updateMenu()
	{
		try
		{
			// Any exception here, including a null title, is discarded without logging.
			Packet ev = new Packet((byte) -52);
			ev.write(this.menuTitle[0].name);        
			ev.writeIndex(this.menuTitle[0].slot);
			ev.send();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public Vector getEntries()
	{
		Vector result = super.getEntries();
		if (getState() == 0)
		{
			for (int i = 0; i < cells.length; i++)
			{
				// cells[1] gets no entry, so only ids 1001 and 1003 are offered.
				if (i != 1)
				{
					result.addElement(cells[i].getEntry((i + 1001), this));
				}
			}
		}
		return result;
	}

	public final void setVisible(boolean visible)
	{
		try
		{
			SheetTable item = menuTitle[0];

			// An empty title slot, or one with a zero count, shows a message instead of asking.
			if (item != null && item.count > 0)
			{
				if (visible)
				{
					// The answer comes back as event 2001
					Game.getInstance().ui.showConfirm(Texts.confirmText, 2001, this);
				}
				else
				{
					Packet ev = new Packet((byte) -51);
					ev.write(this.menuTitle[0].name);        
					ev.writeIndex(this.menuTitle[0].slot);
					ev.send();
				}
			}
			else
			{
				Game.getInstance().ui.showMessage(Texts.headingText, -65536);
			}
		}
		catch (Exception e)
		{
			ErrorLog.log(e);
		}
	}

	@Override
	public void onItemChanged(MenuEvent c, int i, int j)
	{
		// Offered items go back to their containers before the base class handles the event.
		if (getState() == getCount() && c.id == 0)
		{
			onRefresh();
		}
	
		super.onItemChanged(c, i, j);
	
		if (getState() == 0)
		{
			switch (c.id)
			{
				default:
					break;
	
				// This is the answer to the confirm opened by case 0, so the packet is sent only
				// after confirming.
				case 2001:
					setVisible(false);
					break;
	
				case 0:
					setVisible(true);
					break;
	
				case 1001:
					if (menuTitle[0] == null)
					{
						onClose(2);
						Game.getInstance().ui.showMessage(Texts.noItemText, -1);
					}
					else
					{
						selectedIndex = 1;
						Cursor cell = c.source;
						resetCells(cell, cell.selected);
						popup = ItemViews.itemPopup(c, this, menuTitle[0]);
					}
					break;
	
				case 1002:
					selectedIndex = 0;
					Cursor cell = c.source;
					resetCells(cell, cell.selected);
					popup = ItemViews.itemPopup(c, this, menuTitle[1]);
					break;
	
				case 1003:
					selectedIndex = 0;
					Cursor cell2 = c.source;
					resetCells(cell2, cell2.selected);
	
					int cellIndex = c.source.selected;
					int row = cellIndex / 5;
					int col = cellIndex % 5;
				
					popup = ItemViews.gridItemPopup(c, this, menuFooter[row * 4 + col]);
					break;
			}
		}
	}

	@Override
	public void onRefresh()
	{
		super.onRefresh();
	
		// Puts every offered item back into its slot of the container it came from
		for (int i = 0; i < menuTitle.length; i++)
		{
			SheetTable item = menuTitle[i];

			// Items with a negative slot have no home slot, so they stay offered.
			if (item == null || item.slot < 0)
			{
	
				continue;
			}
			SheetTable[] container = Inventory.get().getContainer(menuTitle[i].name);
			SheetTable moved = menuTitle[i];
			container[moved.slot] = moved;
			// Clearing the entry keeps a second refresh from putting the item back twice.
			menuTitle[i] = null;
		}
	}

	@Override
	public void onPaint (Painter tk)
	{
		if (getCount() <= 0)
		{
			drawFrame(tk, x, y, width, height, Texts.frameTitle, (byte) 2, frameStyle);
		}
		else 
		{
			super.onPaint(tk);
		}

		if (getState() == 0)
		{
			TextRenderer.draw(TextRenderer.regular, tk, Texts.headingText, 14, getTop() + 9, 0, -10831436, -16777216);
			// The arrow steps back by 0 to 2 pixels, changing every 3 ticks; at tick 7, 7 / 3 = 2
			// and 2 % 3 = 2, so it sits 42 pixels left of cells[0].
			Sprites.draw(tk, 95, -360, cells[0].x - 40 - Game.getInstance().ticks / 3 % 3, getTop() + 25, 20);

			if (isActive)
			{
				// Blinking text
				if (Game.getInstance().ticks % 20 > 12)
					TextRenderer.draw(TextRenderer.regular, tk, Texts.activeText, 149, getTop() + 108, 0, -2560, -16777216);
			}
			else
				TextRenderer.draw(TextRenderer.regular, tk, Texts.idleText, 149, getTop() + 68, 0, -0x7900, -16777216);

				
			Cell cell = cells[0];
			ItemViews.drawSlot(tk, cell.x, cell.y, menuTitle[0], cell.selected >= 0, Texts.slotCaptions[0]);
			drawCell(tk, cells[2]);

			for (int h = 0; h < cells[2].rows; h ++)
			{
				for (int w = 0; w < cells[2].columns; w ++)
				{
					ItemViews.drawItem(tk, w * cells[2].cellSize, cells[2].cellSize * h, menuFooter[(cells[2].columns * h) + w], cells[2].rows * h + w == cells[2].selected, "");
				}
			}

			paintChildren(tk);

			Effect current = effect;
			if (current != null)
			{
				Cell target = cells[0];
				short left = target.x;
				int size = target.cellSize;
				current.draw(tk, left + size / 2, target.y + size / 2);
			}
		}
	}

	@Override
	public void onUpdate()
	{
		super.onUpdate();
	
		if ( getState() == 0)
		{
			// The footer is rebuilt from scratch on every update.
			for (int i = 0; i < menuFooter.length; i++) menuFooter[i]=null;
	
			if (! isActive)
			{
				if (menuTitle[0] == null)
				{
					menuItems = null;
				}
				else if (menuItems != null)
				{
					for (int i = 0; i < menuItems.length; i++)
					{
						menuFooter[i] = menuItems[i];
						menuFooter[i].marked = true;
					}
				}
				else
				{
					// Slot 0 always holds the title's own id, so matched parts fill from slot 1
					// on.
					menuFooter[0] = new SheetTable(menuTitle[0].id);

					// Fills the first free slot with the item matching a part of type 14
					Part[] parts = menuTitle[0].getParts();
					if (parts != null)
					{
						for (int p = 0; p < parts.length; p++)
						{
							if (parts[p].getDefinition().type == 14)
							{
								for (int slot = 0; slot < menuFooter.length; slot++)
								{
									if (menuFooter[slot] == null)
									{
										for (int k = 0; k < Game.getInstance().knownItems.length; k++)
										{
											if (Game.getInstance().knownItems[k].name.trim().toLowerCase()
													.equals(parts[p].getDefinition().name.trim().toLowerCase()))
											{
												menuFooter[slot] = new SheetTable(Game.getInstance().knownItems[k].id);
												menuFooter[slot].marked = true;
												break;
											}
										}
										// Each type-14 part tries only the first free slot; with
										// no trimmed, case-blind name match, that slot stays
										// empty.
										break;
									}
								}
							}
						}
					}
				}
			}
			for (int i = 0; i < cells.length; i++)
			{
				cells[i].update();
			}
		}
		else
		{
			// In any state other than 0, usable items are repacked instead.
			onDispose();
		}

		Effect current = effect;
		if (current != null)
		{
			current.update();
			if (effect.isFinished())
			{
				effect = null;
			}
		}
	}

	@Override
	public void onDispose()
	{
		// Usable items are packed at the front; the remaining entries stay null.
		visibleItems = new SheetTable[Inventory.get().items.length];
		int count = 0;
		for (int i = 0; i < Inventory.get().items.length; i++)
		{
			if (Inventory.get().items[i] != null && Inventory.get().items[i].isUsable())
			{
				visibleItems[count] = Inventory.get().items[i];
				count++;
			}
		}
	}

	@Override
	public void onClose(int id)
	{
		super.onClose(id);
		// The title is dropped only when closing while active.
		if (isActive) menuTitle[0] = null;
		isActive = false;
	}
}
