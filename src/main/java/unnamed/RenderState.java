package unnamed;

public class RenderState extends BaseWidget {

	public RenderState(int x, int y, int width, int height, int offsetX, Arguments args, WidgetOwner owner, boolean isText) {
		super(x, y, 20, offsetX, args, owner, 1, true);
		labels = new String[args.texts.length];
		setPosition(x, y);
		listWidth = 100;
		listHeight = rowHeight * offsetX;
		int i = 0;
		// Fills every label with an empty string, then returns once the array is full.
		while (true) {
			String[] current = labels;
			if (i >= current.length) {
				return;
			}
			current[i] = "";
			Painter.measure(Painter.DEFAULT, args.texts[i]);
			i++;
		}
	}

	public void setSelectedIndex(byte num) {
		arguments.selectedIndex = num;
	}

	@Override
	public void handleEvent(Item2 event, int x, int y) {
		// While the cooldown is positive, every event is ignored; a slot choice sets it to 4.
		if (cooldown <= 0) {
			try {
				switch (event.type) {
					case -1002:
						if (event.source.index >= 0) {
							cooldown = 4;
							int selected = cursor.index;
							if (selected == 7) {
								Notifier.getInstance().show(TextIds.SLOT_SEVEN_MESSAGE, -3407617);
								break;
							}
							if (selected == 8) {
								Notifier.getInstance().show(TextIds.SLOT_EIGHT_MESSAGE, -7812062);
							}
						}
						break;

					case -1001:
						close();
						break;

					case -1000: {
						open = true;
						setSize(listWidth, listHeight);
						// The cursor is built on the first open and reused afterwards; only layout
						// modes 0 and 1 create it.
						if (cursor == null) {
							int mode = layoutMode;
							Cursor created;
							if (mode == 0) {
								int rowH;
								created = new Cursor((byte) 1, 0, 21, width, height - (rowH = rowHeight), rowH, arguments.texts.length);
								cursor = created;
							} else if (mode == 1) {
								short top;
								int rowH;
								created = new Cursor((byte) 1, 0, 21 - (top = height), width, top - (rowH = rowHeight), rowH, arguments.texts.length);
								cursor = created;
							}
						}
						Cursor current = cursor;
						int position = current.position;
						if (position >= 0) {
							Arguments args = arguments;
							if (position < args.texts.length) {
								int selected = args.selectedIndex;
								int rows = visibleRows;
								// scroll only when the selection lies outside the visible window
								if (position > rows / 2 + selected + 1 || position < selected - (rows / 2 + 1)) {
									current.moveTo(arguments.selectedIndex);
								}
							} else {
								current.moveTo(arguments.selectedIndex);
							}
						} else {
							current.moveTo(arguments.selectedIndex);
						}
						cursor.index = arguments.selectedIndex;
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
	public void draw(DrawContext context) {
		Arguments args = arguments;
		int selected = args.selectedIndex;
		// An out-of-range selection is reset to 0 before it indexes icons, so icons must not be
		// empty.
		if (selected < 0 || selected >= args.icons.length) {
			args.selectedIndex = 0;
		}
		short icon = args.icons[args.selectedIndex];
		if (hasFlag(0)) {
			context.setMode(30);
		}
		Sprites.drawSprite(context, icon, 0, getIconOffset() - 1, 2.0F, 24);
		context.resetMode();
		if (open) {
			Cursor frame = cursor;
			FrameRenderer.drawFrame(context, -16, 0, frame.x, frame.y, frame.width, frame.height);
			drawCursor(context, cursor);
			int row = 0;
			try {
				for (; row < arguments.texts.length; row++) {
					if (cursor.isRowVisible(row)) {
						Cursor highlight = cursor;
						if (row == highlight.index) {
							int midH = highlight.itemHeight;
							FrameRenderer.drawFrame(context, -7, 0, 0, row * midH, highlight.width, midH);
						}
						Cursor current = cursor;
						Painter font;
						String text;
						int textX;
						int rowTop;
						int halfRow;
						// The hovered row's icon and text sit one pixel right and lower than other
						// rows.
						if (row == current.hoverIndex) {
							short rowIcon = arguments.icons[row];
							int iconRowHeight = current.itemHeight;
							Sprites.drawSprite(context, rowIcon, 0, 11.0F, row * iconRowHeight + 1 + iconRowHeight / 2, 3);
							font = Painter.DEFAULT;
							text = arguments.texts[row];
							textX = 26;
							int itemHeight = cursor.itemHeight;
							rowTop = row * itemHeight + 0;
							halfRow = itemHeight / 2;
						} else {
							short rowIcon = arguments.icons[row];
							int iconRowHeight = current.itemHeight;
							Sprites.drawSprite(context, rowIcon, 0, 10.0F, row * iconRowHeight + iconRowHeight / 2, 3);
							font = Painter.DEFAULT;
							text = arguments.texts[row];
							textX = 25;
							int itemHeight = cursor.itemHeight;
							rowTop = row * itemHeight - 1;
							halfRow = itemHeight / 2;
						}
						Painter.drawString(font, context, text, textX, rowTop + halfRow, 0, -1, -11184811);
						if (row == 8) {
							// animated marker cycling through four frames
							int frameId = Engine.getInstance().ticks / 10 % 4 + 752;
							Cursor marker = cursor;
							float markerX = marker.width - 3;
							int markerRowHeight = marker.itemHeight;
							Sprites.drawSprite(context, frameId, 0, markerX, row * markerRowHeight + 2 + markerRowHeight / 2 - 3, 10);
						}
					}
				}
			} catch (Exception e) {
				// Logs both array lengths because the loop reads icons and texts by the same row
				// index; drawing still finishes below.
				Item3.log("loiiii: " + arguments.icons.length + ", " + arguments.texts.length + ", iii: 0");
				Item3.logException(e);
			}
			finishDraw(context);
		}
	}

	/**
	 * Maps the selection to a display index: 0 to 6 pass through, 7 becomes 8, and 8 or above
	 * becomes 9 (for example, 3 gives 3 and 10 gives 9).
	 */
	public byte getDisplayIndex() {
		int i = arguments.selectedIndex;
		byte b = 8;
		if (i >= b)
			return (byte) ( (b+1) );
		return (i < (b-1)) ? (byte) i : b;
	}

}
