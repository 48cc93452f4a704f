/*
 * Implements a selector that shows the icon of the chosen entry and, when opened, a scrollable
 * popup list of icon-and-label rows. Clicks reach onItemClick with an event index: -1000 opens the
 * popup and creates a Scroller on first use, -1001 collapses it, and -1002 handles a row pick.
 * paint reads arguments.selectedIndex, and while expanded it draws the rows through the Scroller
 * made on opening.
 */
package unnamed;

public class RenderState extends ItemCatalog {

	public RenderState(int x, int y, int width, int height, int offsetX, ArgumentHolder args, BackgroundCacheLoader owner, boolean isText) {
		// The width and height arguments are not passed on; the superclass gets a fixed 20
		// instead, and offsetX also sets the popup height below.
		super(x, y, 20, offsetX, args, owner, 1, true);
		names = new String[args.labels.length];
		setPosition(x, y);
		preferredWidth = 100;
		// The popup is offsetX rows tall, e.g. rowHeight 20 and offsetX 5 give 100.
		popupHeight = rowHeight * offsetX;
		int i = 0;
		while (true) {
			String[] current = names;
			if (i >= current.length) {
				return;
			}
			// Each name starts empty; the label width measured next is not kept.
			current[i] = "";
			Font.getWidth(Font.defaultFont, args.labels[i]);
			i++;
		}
	}

	public void setSelectedIndex(byte num) {
		// No range check here; paint resets an out-of-range index to 0.
		arguments.selectedIndex = num;
	}

	@Override
	public void onItemClick(HitRegion event, int x, int y) {
		// After a pick closeDelay becomes 4, and while it is above zero every click is ignored.
		if (closeDelay <= 0) {
			try {
				switch (event.index) {
					case -1002:
						// A pick counts only when a row is clicked; rows 7 and 8 also show their
						// own message in their own colour.
						if (event.cursor.clickedIndex >= 0) {
							closeDelay = 4;
							int selected = cursor.clickedIndex;
							if (selected == 7) {
								GameContext.getInstance().showMessage(Texts.SLOT_SEVEN_MESSAGE, -3407617);
								break;
							}
							if (selected == 8) {
								GameContext.getInstance().showMessage(Texts.SLOT_EIGHT_MESSAGE, -7812062);
							}
						}
						break;

					case -1001:
						collapse();
						break;

					case -1000: {
						expanded = true;
						setSize(preferredWidth, popupHeight);
						if (cursor == null) {
							int mode = direction;
							Scroller created;
							if (mode == 0) {
								int rowH;
								// Direction 0 places the list below the control at 21, one row
								// shorter than the popup height.
								created = new Scroller((byte) 1, 0, 21, width, height - (rowH = rowHeight), rowH, arguments.labels.length);
								cursor = created;
							} else if (mode == 1) {
								short top;
								int rowH;
								// Direction 1 shifts the list up by the control height so it opens
								// above.
								created = new Scroller((byte) 1, 0, 21 - (top = height), width, top - (rowH = rowHeight), rowH, arguments.labels.length);
								cursor = created;
							}
						}
						Scroller current = cursor;
						int position = current.scrollIndex;
						if (position >= 0) {
							ArgumentHolder args = arguments;
							if (position < args.labels.length) {
								int selected = args.selectedIndex;
								// With 6 visible rows and selection 10, scroll positions 6 to 14
								// are kept; any other position, including one outside the list,
								// jumps to the selection.
								int rows = visibleRows;
								// scroll only when the selection lies outside the visible window
								if (position > rows / 2 + selected + 1 || position < selected - (rows / 2 + 1)) {
									current.setScrollIndex(arguments.selectedIndex);
								}
							} else {
								current.setScrollIndex(arguments.selectedIndex);
							}
						} else {
							current.setScrollIndex(arguments.selectedIndex);
						}
						// Highlights the current selection in the newly opened list.
						cursor.clickedIndex = arguments.selectedIndex;
						break;
					}

					default:
						break;
				}
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void paint(Canvas context) {
		ArgumentHolder args = arguments;
		int selected = args.selectedIndex;
		// Clamps a stale index so the values lookup below stays in range.
		if (selected < 0 || selected >= args.values.length) {
			args.selectedIndex = 0;
		}
		short icon = args.values[args.selectedIndex];
		if (hasOption(0)) {
			context.setProgress(30);
		}
		Assets.drawRegion(context, icon, 0, displayWidth() - 1, 2.0F, 24);
		context.flush();
		if (expanded) {
			Scroller frame = cursor;
			Draw.fillBar(context, -16, 0, frame.x, frame.y, frame.width, frame.height);
			beginClip(context, cursor);
			int row = 0;
			try {
				for (; row < arguments.labels.length; row++) {
					if (cursor.isItemVisible(row)) {
						Scroller highlight = cursor;
						if (row == highlight.clickedIndex) {
							int midH = highlight.itemSize;
							Draw.fillBar(context, -7, 0, 0, row * midH, highlight.width, midH);
						}
						Scroller current = cursor;
						TextRenderer font;
						String text;
						int textX;
						int rowTop;
						int halfRow;
						// The pressed row's icon and text are drawn one pixel further right and
						// down than the other rows.
						if (row == current.pressedIndex) {
							short rowIcon = arguments.values[row];
							int iconRowHeight = current.itemSize;
							Assets.drawRegion(context, rowIcon, 0, 11.0F, row * iconRowHeight + 1 + iconRowHeight / 2, 3);
							font = TextRenderer.defaultFont;
							text = arguments.labels[row];
							textX = 26;
							int itemHeight = cursor.itemSize;
							rowTop = row * itemHeight + 0;
							halfRow = itemHeight / 2;
						} else {
							short rowIcon = arguments.values[row];
							int iconRowHeight = current.itemSize;
							Assets.drawRegion(context, rowIcon, 0, 10.0F, row * iconRowHeight + iconRowHeight / 2, 3);
							font = TextRenderer.defaultFont;
							text = arguments.labels[row];
							textX = 25;
							int itemHeight = cursor.itemSize;
							rowTop = row * itemHeight - 1;
							halfRow = itemHeight / 2;
						}
						TextRenderer.drawString(font, context, text, textX, rowTop + halfRow, 0, -1, -11184811);
						if (row == 8) {
							// animated marker cycling through four frames
							int frameId = Screen.current().tickCount / 10 % 4 + 752;
							Scroller marker = cursor;
							float markerX = marker.width - 3;
							int markerRowHeight = marker.itemSize;
							Assets.drawRegion(context, frameId, 0, markerX, row * markerRowHeight + 2 + markerRowHeight / 2 - 3, 10);
						}
					}
				}
			} catch (Exception e) {
				Log.log("loiiii: " + arguments.values.length + ", " + arguments.labels.length + ", iii: 0");
				Log.error(e);
			}
			// Runs after the catch, so the clip is ended even when a row fails to draw.
			endClip(context);
		}
	}

	/**
	 * Maps the selection to a display slot: below 7 unchanged, 7 becomes 8, and 8 or more all
	 * become 9, e.g. 12 gives 9.
	 */
	public byte getDisplayIndex() {
		int i = arguments.selectedIndex;
		byte b = 8;
		if (i >= b)
			return (byte) ( (b+1) );
		return (i < (b-1)) ? (byte) i : b;
	}

}
