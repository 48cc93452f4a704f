/*
 * Runs a screen with one offered slot and a grid of 20 material slots, built on
 * BackgroundCacheLoader and its spriteArray. In mode 0, update rebuilds the grid each tick from
 * menuItems or from the offered item's parts, paint draws the slots and status text, and clicks on
 * hit regions 1001 and 1003 open item popups. Index 0 asks for confirmation, and its answer, event
 * 2001, sends packet -51 with the offered item's label and pos. compact puts offered items back
 * into their inventory containers.
 */
package unnamed;

import java.util.Vector;

public class MainMenu extends BackgroundCacheLoader
{
	public Item[] menuItems;
	public int selectedIndex;
	public boolean isActive;
	public Indicator effect;
	/**
	 * update rebuilds this every tick in mode 0. Its entries are read row by row, as columns * row
	 * + column in paint and as row * 4 + col in onItemClick.
	 */
	public Item[] materials = new Item[20];
	/**
	 * Cell 0 is the offered item's slot and cell 2 is the material grid. createItems gives cell 1
	 * no hit region.
	 */
	public Scroller[] cells = new Scroller[3];
	
	public Button actionButton;

	public MainMenu(ScreenStack stack) {
		super(stack, new String[] { Texts.titles[8], Texts.helpText });
		
		cells[0] = new Scroller((byte) 1, 202, getTitleHeight() + 20, 30, 30, 30, 1, 1);
		cells[1] = new Scroller((byte) 1, 242, getTitleHeight() + 20, 30, 30, 30, 1, 1);
		cells[2] = new Scroller((byte) 0, 14, getTitleHeight() + 20, 128, 160, 32, 5, 4);
		
		addComponent(actionButton = createButton(width - 70, height - 33, Texts.closeText, this, 0, -8), 0);
	}

	// Clears the selection of every cell, then selects the given index on the cursor.
	private void resetCells(Scroller c, int value)
	{
		for (int i = 0; i < cells.length; i++)
		{
			cells[i].clickedIndex = -1;
		}
		c.clickedIndex = value;
	}

	public void updateMenu()
	{
		try
		{
			// Sends packet -52 with the same label and pos that submitCombine sends with -51, and
			// drops any exception without logging it.
			Packet ev = new Packet((byte) -52);
			ev.write(this.spriteArray[0].label);        
			ev.writeValue(this.spriteArray[0].pos);
			ev.send();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public Vector createItems()
	{
		Vector result = super.createItems();
		// Hit regions are added only in mode 0. Each id is the cell's position plus 1001, which
		// gives 1001 for cell 0 and 1003 for cell 2.
		if (getMode() == 0)
		{
			for (int i = 0; i < cells.length; i++)
			{
				if (i != 1)
				{
					result.addElement(cells[i].boundsAt((i + 1001), this));
				}
			}
		}
		return result;
	}

	public final void submitCombine(boolean confirmFirst)
	{
		try
		{
			Item item = spriteArray[0];

			// If the offered item is missing or its quantity is zero, headingText is shown and
			// nothing is sent.
			if (item != null && item.quantity > 0)
			{
				if (confirmFirst)
				{
					// The answer comes back as event 2001
					GameContext.getInstance().current.showConfirm(Texts.confirmText, 2001, this);
				}
				else
				{
					Packet ev = new Packet((byte) -51);
					ev.write(this.spriteArray[0].label);        
					ev.writeValue(this.spriteArray[0].pos);
					ev.send();
				}
			}
			else
			{
				GameContext.getInstance().current.showMessage(Texts.headingText, -65536);
			}
		}
		catch (Exception e)
		{
			Log.error(e);
		}
	}

	@Override
	public void onItemClick(HitRegion c, int i, int j)
	{
		// This runs before super.onItemClick, so the offered items are already back in their
		// containers when the base class handles index 0 in the list mode.
		if (getMode() == getListMode() && c.index == 0)
		{
			compact();
		}
	
		super.onItemClick(c, i, j);
	
		if (getMode() == 0)
		{
			switch (c.index)
			{
				default:
					break;
	
				// This is the answer to the confirm opened by case 0, so the ev is sent only
				// after confirming.
				case 2001:
					submitCombine(false);
					break;
	
				case 0:
					submitCombine(true);
					break;
	
				case 1001:
					if (spriteArray[0] == null)
					{
						setMode(2);
						GameContext.getInstance().current.showMessage(Texts.noItemText, -1);
					}
					else
					{
						selectedIndex = 1;
						Scroller cell = c.cursor;
						resetCells(cell, cell.clickedIndex);
						itemMenu = BackgroundCacheLoader.showItemPopup(c, this, spriteArray[0]);
					}
					break;
	
				case 1002:
					selectedIndex = 0;
					Scroller cell = c.cursor;
					resetCells(cell, cell.clickedIndex);
					itemMenu = BackgroundCacheLoader.showItemPopup(c, this, spriteArray[1]);
					break;
	
				case 1003:
					selectedIndex = 0;
					Scroller cell2 = c.cursor;
					resetCells(cell2, cell2.clickedIndex);
	
					// Splitting by 4 and joining again gives back the same index for non-negative
					// values. For example, 7 gives row 1 and col 3, and 1*4+3 = 7.
					int cellIndex = c.cursor.clickedIndex;
					int row = cellIndex / 4;
					int col = cellIndex % 4;
				
					itemMenu = BackgroundCacheLoader.showItemPopup(c, this, materials[row * 4 + col]);
					break;
			}
		}
	}

	@Override
	public void compact()
	{
		super.compact();
	
		// Puts every offered item back into its slot of the container it came from
		for (int i = 0; i < spriteArray.length; i++)
		{
			Item item = spriteArray[i];

			// An item with a negative pos has no slot to return to, so it stays in spriteArray.
			if (item == null || item.pos < 0)
			{
	
				continue;
			}
			Item[] container = Inventory.get().getContainer(spriteArray[i].label);
			Item moved = spriteArray[i];
			// The item is written back at its own pos and replaces whatever that slot held.
			container[moved.pos] = moved;
			spriteArray[i] = null;
		}
	}

	@Override
	public void paint (Canvas tk)
	{
		if (getTransitionTicks() <= 0)
		{
			drawBackground(tk, x, y, width, height, Strings.frameTitle, (byte) 2, flag);
		}
		else 
		{
			super.paint(tk);
		}

		if (getMode() == 0)
		{
			TextRenderer.drawString(TextRenderer.defaultFont, tk, Texts.headingText, 14, getTitleHeight() + 9, 0, -10831436, -16777216);
			// tickCount / 3 % 3 shifts the region left by 0, 1 or 2 pixels. Each step lasts 3
			// ticks, so the cycle repeats every 9 ticks.
			Assets.drawRegion(tk, 95, -360, cells[0].x - 40 - Screen.current().tickCount / 3 % 3, getTitleHeight() + 25, 20);

			// When active, activeText shows only while tickCount % 20 is 13 to 19, which is 7
			// ticks in every 20.
			if (isActive)
			{
				// Blinking text
				if (Screen.current().tickCount % 20 > 12)
					TextRenderer.drawString(TextRenderer.defaultFont, tk, Texts.activeText, 149, getTitleHeight() + 108, 0, -2560, -16777216);
			}
			else
				TextRenderer.drawString(TextRenderer.defaultFont, tk, Texts.idleText, 149, getTitleHeight() + 68, 0, -0x7900, -16777216);

				
			Scroller cell = cells[0];
			FrameRenderer.drawSlot(tk, cell.x, cell.y, spriteArray[0], cell.clickedIndex >= 0, Texts.slotCaptions[0]);
			beginCell(tk, cells[2]);

			for (int row = 0; row < cells[2].rows; row ++)
			{
				for (int column = 0; column < cells[2].columns; column ++)
				{
					// Slots are placed at column and row times itemSize, inside the
					// beginCell/endCell pair for cells[2]. The slot whose grid index equals
					// clickedIndex is drawn highlighted.
					FrameRenderer.drawSlot(tk, column * cells[2].itemSize, cells[2].itemSize * row, materials[(cells[2].columns * row) + column], cells[2].columns * row + column == cells[2].clickedIndex, "");
				}
			}

			endCell(tk);

			Indicator current = effect;
			if (current != null)
			{
				Scroller target = cells[0];
				short left = target.x;
				int size = target.itemSize;
				// The indicator is centred on slot 0. For example, with an itemSize of 30 it is
				// drawn 15 pixels right of and below the slot's corner.
				current.draw(tk, left + size / 2, target.y + size / 2);
			}
		}
	}

	@Override
	public void update()
	{
		super.update();
	
		if ( getMode() == 0)
		{
			// The grid is cleared first so entries from the previous tick never linger. While
			// isActive is set, the grid stays empty.
			for (int i = 0; i < materials.length; i++) materials[i]=null;
	
			if (! isActive)
			{
				if (spriteArray[0] == null)
				{
					menuItems = null;
				}
				else if (menuItems != null)
				{
					// menuItems is copied in order, so its length has to fit within the 20
					// materials slots.
					for (int i = 0; i < menuItems.length; i++)
					{
						materials[i] = menuItems[i];
						materials[i].flag = true;
					}
				}
				else
				{
					// Slot 0 gets a new Item built from the offered item's id, and matching parts
					// fill the next free slots.
					materials[0] = new Item(spriteArray[0].id);

					// Fills the first free slot with the item matching a part of type 14
					ItemOption[] parts = spriteArray[0].getEntries();
					if (parts != null)
					{
						for (int p = 0; p < parts.length; p++)
						{
							if (parts[p].lookupItem().type == 14)
							{
								for (int slot = 0; slot < materials.length; slot++)
								{
									if (materials[slot] == null)
									{
										for (int k = 0; k < GameData.getInstance().itemTemplates.length; k++)
										{
											if (GameData.getInstance().itemTemplates[k].name.trim().toLowerCase()
													.equals(parts[p].lookupItem().name.trim().toLowerCase()))
											{
												materials[slot] = new Item(GameData.getInstance().itemTemplates[k].id);
												materials[slot].flag = true;
												break;
											}
										}
										// Only the first free slot is tried for each part. If no
										// template name matches, that slot stays null for the next
										// part.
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
				cells[i].tick();
			}
		}
		else
		{
			// Outside mode 0 the grid is left untouched and packUsableItems runs instead.
			packUsableItems();
		}

		Indicator current = effect;
		if (current != null)
		{
			current.update();
			// The field is read again after update, so the indicator is dropped on the same tick
			// it finishes.
			if (effect.isFinished())
			{
				effect = null;
			}
		}
	}

	@Override
	public void setMode(int id)
	{
		super.setMode(id);
		// If the screen was active, the offered item is removed from slot 0 without being returned
		// to its container, unlike in compact.
		if (isActive) spriteArray[0] = null;
		isActive = false;
	}
}
