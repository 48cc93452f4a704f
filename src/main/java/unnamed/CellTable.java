package unnamed;

import java.util.Vector;

public class CellTable extends BackgroundCacheLoader {

	public int cellCount;

	public int revision;

	public Button actionButton;
	public ChoiceWidget gemChoice;

	public String lastResult = "";

	public Vector selfPtr = new Vector();

	public CellTable(ScreenStack context) {
		super(context, new String[] { Texts.titles[6], Texts.labels });
		// the main item and its preview are spriteArray's two; the grid shows up to 16 entries
		gridItems = new Item[16];
		slots = new Scroller[3];
		slots[0] = new Scroller((byte) 1, 162, getTitleHeight() + 20, 30, 30, 30, 1, 1);
		slots[1] = new Scroller((byte) 1, 242, getTitleHeight() + 20, 30, 30, 30, 1, 1);
		slots[2] = new Scroller((byte) 1, 14, getTitleHeight() + 20, 128, 128, 32, 4, 4);
		// The layout from computeLayout is kept in actionButton and also passed straight to
		// setupLayout in the same statement.
		addComponent(actionButton = createButton(width - 70, height - 33, Texts.buttonLabel, this, 0, -8), 0);
		ChoiceModel n = new ChoiceModel(1004, new String[] { "" });
		// The gemChoice's count argument is n.args.length, which is 1 because the holder wraps a
		// single empty string.
		gemChoice = addChoice(149, getTitleHeight() + 125, 100, n.items.length, n, this, 1);
		gemChoice.setLocked(true);
		// Index 0 is selected only after open(true), so the one entry is selected before the
		// gemChoice is registered.
		gemChoice.open(0);
		addComponent(gemChoice, 0);
	}

	/** A main item taken from the list tab: the chooser offers its gems. */
	@Override
	public void takeItem(Item item) {
		super.takeItem(item);
		refresh();
	}

	public void refresh() {
		// Without a first panel no menu is built; the view is only made active.
		if (spriteArray[0] == null) {
			gemChoice.setLocked(true);
		} else {
			indices.clear();
			// The -1 marks the default entry, so indices stays aligned with strings, whose position 0
			// holds the default title.
			indices.add(Integer.valueOf(-1));
			ItemOption[] cells = spriteArray[0].getEntries();
			Vector titles = new Vector();
			for (int i = 0; i < cells.length; i++) {
				// only cells of kind 8 are offered in the menu
				if (cells[i].lookupItem().type == 8) {
					indices.add(Integer.valueOf(cells[i].getId()));
					titles.add(GameData.getInstance().itemTemplates[cells[i].getId()].name);
				}
			}
			int count = titles.size() + 1;
			String[] strings = new String[count];
			strings[0] = Texts.defaultTitle;
			for (int i = 0; i < titles.size(); i++) {
				strings[i+1] = (String) titles.get(i);
			}

			// With three matching cells count is 4 and all show; with seven, count is 8 and only five
			// show.
			int maxItems = (count > 5) ? 5 : count;
			ChoiceModel arguments = new ChoiceModel(1004, strings);

			gemChoice.showMenu(arguments, maxItems);
			gemChoice.open(0);
			gemChoice.setLocked(false);
		}
	}

	/** The chooser's entries: the item id of each (-1 for the default title first); the chooser's pick indexes it. */
	public Vector indices = new Vector();

	/** The score line's number: the weights of the entries the update takes out of the main item, which the confirm tells of. */
	public int score;

	@Override
	public Vector createItems() {
		Vector items = super.createItems();
		if (getMode() == 0) {
			for (int i = 0; i < slots.length; i++) {
				// Item ids start at 1001, so slot 0 gets 1001.
				items.addElement(slots[i].boundsAt(i + 1001, this));
			}
		}
		return items;
	}

	/*
	 * Draws one frame of a board screen: the outer frame or the parent's rendering, then, in mode 0, a
	 * title, two labelled slots, a moving marker, a score line, a grid of cells, an overlay and any
	 * held item on top; other modes draw an alternate view instead.
	 */
	@Override
	public void paint(Canvas g) {
		// At animation step zero or below a static frame is drawn; during animation the parent's
		// render is used instead.
		if (getTransitionTicks() <= 0) {
			drawBackground(g, x, y, width, height, Strings.frameTitle, (byte) 2, flag);
		} else {
			super.paint(g);
		}
		if (getMode() == 0) {
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Strings.boardTitle,
					14,
					getTitleHeight() + 9, 0, -10831436, -16777216);
			Scroller first = slots[0];
			// The slot is highlighted whenever its grid's selectedIndex is non-negative, so a
			// negative index means no selection.
			FrameRenderer.drawSlot(g,
					first.x,
					first.y,
					spriteArray[0],
					first.clickedIndex >= 0,
					Strings.firstSlotLabel);
			Scroller second = slots[1];
			FrameRenderer.drawSlot(g,
					second.x,
					second.y,
					spriteArray[1],
					second.clickedIndex >= 0,
					Strings.secondSlotLabel);
			// animated marker, cycles through three offsets
			Assets.drawRegion(g,
					95, 0,
					210 - Screen.current().tickCount / 3 % 3,
					getTitleHeight() + 25, 20);
			// The score line appears only while the first slot holds something.
			if (spriteArray[0] != null) {
				TextRenderer.drawString(TextRenderer.defaultFont,
						g,
						Strings.scorePrefix + score + Strings.scoreSuffix,
						149,
						getTitleHeight() + 108, 0, -30976, -16777216);
			}
			beginCell(g, slots[2]);
			for (int row = 0; row < slots[2].rows; row++) {
				int col = 0;
				while (true) {
					Scroller grid = slots[2];
					int columns = grid.columns;
					if (col >= columns) {
						break;
					}
					int size = grid.itemSize;
					// Cells are stored row-major: with 4 columns, row 1 col 2 reads cells[6];
					// positions add no grid x or y.
					FrameRenderer.drawSlot(g,
							col * size, size * row,
							gridItems[columns * row + col],
							columns * row + col == grid.clickedIndex,
							"");
					col++;
				}
			}
			// The overlay is drawn after the cells, and the held item after the overlay, so each
			// layer covers the one before.
			endCell(g);
			Indicator held = indicator;
			if (held != null) {
				// draw the held item centred on the second grid's first cell
				Scroller grid = slots[1];
				short x = grid.x;
				int size = grid.itemSize;
				// With a cell size of 24, the item is drawn 12 pixels right of and below the
				// grid's origin.
				held.draw(g,
						x + size / 2,
						grid.y + size / 2);
				return;
			}
		} else {
			// Any mode other than 0 skips the whole board layout.
			drawAlternateView();
		}
	}

	/*
	 * Rebuilds page 1 from a copy of page 0 once nothing is pending and the screen is unlocked:
	 * slot-matched cells become weighted entries that fill gridItems and sum into score, while the
	 * others stay on the page. Afterwards every slot's state is cleared and the active editor is
	 * flushed.
	 */
	@Override
	public void update() {
		super.update();
		if (getMode() == 0) {
			int i = 0;
			if (!gridReady) {
				// Old entries are cleared first so none survive from an earlier layout.
				for (int k = 0; k < gridItems.length; k++) {
					gridItems[k] = null;
				}
				score = 0;
				Item firstPage = spriteArray[0];
				if (firstPage == null) {
					spriteArray[1] = null;
				} else {
					spriteArray[1] = firstPage.copy();
					ItemOption[] cells = spriteArray[1].getEntries();
					if (cells != null) {
						Vector settableCells = new Vector();
						Vector unsettableCells = new Vector();
						ItemOption cell = null;
						int tabIndex = 0;
						for (int k = 0; k < cells.length; k++) {
							ItemOption cellTemp = cells[k];
							if (cellTemp.values[0] == 298) {
								cell = cellTemp;
							}
							int index = cellTemp.getId();
							// cells that pass the slot filter become weighted entries
							if (index >= 0) {
								int filter = gemChoice.value;
								if (filter == 0
										|| ((Integer) indices.get(filter)).intValue() == index) {
									int lastColumn = cells[k].values[3];
									int weight = 0;
									// The weight sums columnWidths 0 through kind[3] inclusive,
									// e.g. widths 40 and 60 with kind[3]=1 give 100.
									for (int j = 0; j <= lastColumn; j++) {
										weight += Metrics.screen.columnWidths[j];
									}
									unsettableCells.add(new Item(index, true,
											weight));
									continue;
								}
							}
							if (cells[k].lookupItem().type == 8) {
								tabIndex++;
							}
							settableCells.add(cells[k]);
						}

						// The last cell with kind[0] 298 gets the count of kept type-8 cells.
						if (cell != null) {
							cell.setValue(tabIndex);
						}
						spriteArray[1].items = Item.build(settableCells);

						for (int k = 0; k < unsettableCells.size(); k++) {
							score += ((Item) unsettableCells.get(k))
									.getLevel();
							// All entries add to score, but only the first gridItems.length are
							// stored.
							if (k >= gridItems.length) {
								continue;
							}
							gridItems[k] = (Item) unsettableCells
									.elementAt(k);
						}
					}
					if (gemChoice.value != 0)
						score = (int) (score * 1.3);
					if (score > 600)
						score = 600;
				}
			}
			while (i < slots.length) {
				slots[i].reset();
				i++;
			}
		}
		Countdown editor = countdown;
		if (editor != null) {
			editor.release();
			if (countdown.isExpired()) {
				countdown = null;
			}
		}
	}

	/*
	 * Resets state before the superclass handles an item when flags equal the mask and the code is 0;
	 * afterwards, only if flags are zero, the item code selects a busy toggle or a cursor send plus
	 * helper lookup.
	 */
	@Override
	public void onItemClick(HitRegion item, int slot, int count) {
		if (getMode() == getListMode() && item.index == 0) {
			compact();
		}
		super.onItemClick(item, slot, count);

		// Flags are read again here because super.onUse may have changed them.
		if (getMode() == 0) {
			int code = item.index;
			if (code == 2001) {
				refresh(false);
			} else if (code == 0) {
				refresh(true);
			} else if (code == 1001) {
				stage = 1;
				Scroller cursor = item.cursor;
				updateCursor(cursor, cursor.clickedIndex);
				itemMenu = BackgroundCacheLoader.showItemPopup(item, this, spriteArray[0]);
				// find has already run with args[0] here, so a null argument leaves error state 2
				// and a resolver call.
				if (spriteArray[0] == null) {
					setMode(2);
					GameData.getInstance().chat.addMessage(Messages.noTarget, -1);
					return;
				}
			} else if (code == 1002) {
				stage = 0;
				Scroller cursor = item.cursor;
				updateCursor(cursor, cursor.clickedIndex);
				itemMenu = BackgroundCacheLoader.showItemPopup(item, this, spriteArray[1]);
				return;
			} else if (code == 1003) {
				stage = 0;
				Scroller cursor = item.cursor;
				updateCursor(cursor, cursor.clickedIndex);
				// The cursor position indexes table directly, so it must lie within table's
				// bounds.
				itemMenu = BackgroundCacheLoader.showItemPopup(item, this, gridItems[item.cursor.clickedIndex]);
				return;
			}
		}
	}

	/*
	 * Shows one outcome per call, checked in priority order: the ready label, a red empty label when
	 * the first cell is missing, a posted error message, or otherwise a packet built from the first
	 * cell.
	 */
	public final void refresh(boolean errors)
	{
		try {
			if (gridReady) {
				context.showMessage(Messages.READY_LABEL, -1);

			} else if (spriteArray[0] == null) {
				/* no first cell: label shown in red */
				context.showMessage(Messages.noTarget, 0xffff0000);

			} else if (errors) {
				context.showConfirm(
						TextRenderer.format(Messages.ERROR_FORMAT, "" + score),
						2001, this);

			} else {
				/* builds a packet from the first cell and the size looked up for the current key */
				Packet recycling = new Packet((byte) 0xd1);
				recycling.writeInt(spriteArray[0].id);
				recycling.writeInt(spriteArray[0].pos);
				recycling.writeInt((Integer) indices.get(gemChoice.value));
				recycling.send();
			}

		} catch(Exception error) {
			// Any exception from these branches is logged here instead of reaching the caller.
			Log.error(error);
		}
	}

	@Override
	public void compact()
	{
		super.compact();
		// move the pending sheet into its slot of the table, then clear it
		if (spriteArray[0] != null)
		{
			Item[] sheets = Inventory.get().getContainer(spriteArray[0].label);
			Item[] sheets1 = spriteArray;
			Item sheet = sheets1[0];
			// The sheet's slot must be a valid index into its group's array, or this throws
			// ArrayIndexOutOfBoundsException.
			sheets[sheet.pos] = sheet;
			// A repeated call then finds nothing pending.
			sheets1[0] = null;
		}
	}
}
