/*
 * Runs either a wrapped-text message box or a five-sector lucky wheel, chosen by whether labels is
 * null. The wheel's constructor asks the server for its state, and each spin press asks again.
 * register routes both answers to readState on the wheel at the top of the current stack.
 * readState sets the target sector at once and keeps the rest as pending values. update animates
 * the spin, slowing it toward that target, and once it stops copies the pending values into the
 * shown ones and rebuilds the reward items that paint draws.
 */
package unnamed;

import java.util.Vector;

/**
 * Two dialogs under one name, told apart by labels (set only by the message box's constructor): a
 * message box (the text wrapped, one button back; showing it sends -89) and the lucky wheel (five
 * 72-degree sectors, a spin button, two reward columns; -10 when built, -11 on each spin press).
 */
public class TitleScreen extends BackgroundCacheLoader {

	public String[] labels;

	public TitleScreen(String title, ScreenStack context) {

		this.context = context;

		// The size must be set before wrapping, because wrapText uses width: 240 - 40 gives 200
		// pixels of text.
		this.setSize(240, 150);
		this.flag = false;
		this.addButton(Texts.BUTTON_LABEL, 100);

		labels = TextRenderer.wrapText(TextRenderer.defaultFont, title, width - 40);
	}

	@Override
	public void onShow() {
		// the wheel asked (-10) when it was built
		if (labels == null) {
			return;
		}

		new Packet((byte) -89).send();
	}

	public void paintMessage(Canvas canvas) {

		drawBackground(canvas, 0, 0, width, height, Texts.FRAME_TITLE,
				(byte) 2, flag);

		drawInsetFrame(canvas, 6, 33, width - 12, height - 48, -11,
				55, 56);

		// lines are centred vertically, 12 pixels apart
		for (int i = 0; i < labels.length; i++) {
			// With height 150 and three lines the y values are 75 - 18 + 12 = 69, then 81 and 93.
			TextRenderer.drawText(TextRenderer.defaultFont, canvas, labels[i], 10,
					height / 2 - labels.length * 6 + i * 12 + 12, 0,
					0xffffffff, 0xff000000);
		}
	}

	public void onMessageAction(HitRegion item, int x, int y) {
		// Only the button added with index 100 closes the box; any other index is ignored.
		switch (item.index) {

		case (100):

			close();
			break;
		}
	}

	@Override
	public void onEvent(int type, Object data, HitRegion source) {}

	public void onDestroy() {}

	public int targetSector;
	public int pendingSelection;
	public int selection;
	public int pendingLevel;
	public int credits;
	public boolean spinning;
	public int level;
	public int state;
	public int pendingState;
	/**
	 * Each range holds a minimum and maximum angle that update tests when stopping; the array
	 * index is the targetSector sent by the server.
	 */
	public RangeHolder[] sectors = {new RangeHolder(this, 0, 72), new RangeHolder(this, 73, 144), new RangeHolder(this, 145, 216), new RangeHolder(this, 217, 288), new RangeHolder(this, 289, 360)};
	/**
	 * Advances by speed on every spinning tick and drops to 0 once it reaches 360.
	 */
	public int angle = 0;
	public int speed = 50;
	public int ticks = 0;
	/**
	 * A random offset picked per spin and subtracted from angle in the stop test, so the stopping
	 * point varies within the target range.
	 */
	public int startAngle = 0;
	public int cellSize = 32;
	/**
	 * Slots 0 to 3 appear in the first column and slots 4 to 7 in the second; update refills them
	 * from the shown level.
	 */
	public Item[] items = new Item[8];
	public Scroller[] cells = new Scroller[2];
	public int offsetX;
	public int offsetY;
	public Button spinButton;

	public TitleScreen(ScreenStack stack) {
		kind = 1;
		context = stack;
		closable = false;

		setSize(250, 230);

		offsetX = 84;
		offsetY = getTitleHeight() + 75;

		spinButton = addButton(width / 2 - 30, height - 36, Res.WHEEL_TEXTS[1], this, 1001, -8);

		int i;
		// The cell size is assigned to i inside the argument list, so the fifth argument is four
		// cells long: 32 * 4 = 128.
		cells[0] = new Scroller((byte) 1, 14, getTitleHeight() + 22,
				i = cellSize,
				i * 4, i, 4);

		int i1;
		cells[1] = new Scroller((byte) 1,
				width - 8 - 7 - cellSize,
				getTitleHeight() + 22,
				i1 = cellSize,
				i1 * 4, i1, 4);

		new Packet((byte) -10).send();
	}

	@Override
	public Vector createItems() {
		Vector vector = super.createItems();
		if (labels != null) {
			return vector;
		}
		// Only the wheel adds these two hit regions, indexed 5001 and 5002, which onItemClick
		// handles.
		vector.addElement(cells[0].boundsAt(5001, this));
		vector.addElement(cells[1].boundsAt(5002, this));
		return vector;
	}

	@Override
	public void onItemClick(HitRegion item, int i, int i1) {
		if (labels != null) {
			onMessageAction(item, i, i1);
			return;
		}

		switch (item.index) {

			case 1001:
				// a new spin is only possible while no reward is pending
				if (state < 2) {
					spinning = true;
					speed = 50;
					angle = 0;
					targetSector = -1;
					startAngle = Util.random(5, 50);
					// Clearing both selections means no slot stays highlighted while the wheel
					// turns.
					Scroller[] slotCursors = cells;
					Scroller first = slotCursors[0];
					slotCursors[1].clickedIndex = -1;
					first.clickedIndex = -1;
				}
				// Sent on every press, even when state is 2 or more and no new spin starts.
				new Packet((byte) -11).send();
				break;

			case 5001:
				Scroller[] slotCursors = cells;
				// Pressing one column clears the other column's selection, so only one slot is
				// highlighted.
				slotCursors[1].clickedIndex = -1;
				if (item.cursor.clickedIndex >= 0) {
					tooltip = ItemUi.showInfo(item, this, items[slotCursors[0].clickedIndex]);
				}
				break;

			case 5002:
				slotCursors = cells;
				slotCursors[0].clickedIndex = -1;
				if (item.cursor.clickedIndex >= 0) {
					// the second cell shows the last four items
					tooltip = ItemUi.showInfo(item, this, items[slotCursors[1].clickedIndex + 4]);
				}
				break;
		}
	}

	@Override
	public void paint(Canvas g) {
		if (labels != null) {
			paintMessage(g);
			// the button over the box
			paintComponents(g);
			return;
		}
		drawBackground(g, 0, 0, width, height, Res.WHEEL_TEXTS[0], (byte) 2, flag);

		g.smooth = true;
		// The wheel image is drawn rotated by angle with smoothing on; smoothing is then turned
		// off, so the fixed overlay is drawn unrotated.
		Assets.drawRegion(g, 306, angle, (width - 8) / 2 + 4, getTitleHeight() + 85, 3);
		g.smooth = false;
		Assets.drawRegion(g, 301, 0, (width - 8) / 2 + 4, getTitleHeight() + 88, 33);

		TextRenderer.drawString(TextRenderer.defaultFont, g, Res.creditsLabel + credits, 15, height - 40, 0, -1);
		if (state > 0) {
			// selection is used as an index into the catalog entries and is only shown once state
			// is above 0.
			TextRenderer.drawString(TextRenderer.defaultFont, g, Res.rewardLabel + Catalog.getInstance().entries[selection].name, 15, height - 28, 0, -1);
			TextRenderer.drawString(TextRenderer.defaultFont, g, Res.levelLabel + level, 15, height - 16, 0, -1);
		}

		beginCell(g, cells[0]);
		for (int i = 0; i < cells[0].itemCount; i++) {
			Scroller grid = cells[0];
			ItemUi.drawSlot(g, 2, grid.itemSize * i + 1, items[i], i == grid.clickedIndex, Res.slotStyle);
		}
		endCell(g);

		beginCell(g, cells[1]);
		for (int i1 = 0; i1 < cells[1].itemCount; i1++) {
			Scroller grid = cells[1];
			// The second column reads items shifted by 4.
			ItemUi.drawSlot(g, 2, grid.itemSize * i1 + 1, items[i1 + 4], i1 == grid.clickedIndex, Res.slotStyle);
		}
		endCell(g);

		drawTooltip(g, x + 4, y + getTitleHeight());
		// the spin button over the wheel
		paintComponents(g);
	}

	@Override
	public void update() {
		if (labels != null) {
			return;
		}
		boolean wasSpinning = spinning;
		int i = 0;

		if (wasSpinning) {

			spinButton.setLocked(true);

			int tick = ++ticks;

			int oldAngle = angle;
			int oldSpeed = speed;

			// For example, angle 340 plus speed 50 gives 390, which resets to 0 rather than
			// wrapping to 30.
			if ((angle = oldAngle + oldSpeed) >= 360) {
				angle = 0;
			}

			// every fourth tick the wheel slows down once the target sector is known
			if ((tick % 4) == 0) {
				int target = targetSector;
				// With no target (-1) the speed is never reduced. Otherwise it drops by 5 on every
				// fourth tick, from 50 down to 0 at tick 40, and is clamped to 5. From then on the
				// stop test runs every fourth tick until angle - startAngle reaches the sector
				// minimum while angle is still within its maximum.
				if (target >= 0 && (speed = oldSpeed - 5) < 5) {
					speed = 5;
					RangeHolder sector = sectors[target];
					int current = angle;
					if (current - startAngle >= sector.minValue && current <= sector.maxValue) {
						spinning = false;
					}
					return;
				}
			}

		} else {

			// The pending server values are applied only when the wheel is not spinning, so a
			// result is not shown mid-spin.
			selection = pendingSelection;
			level = pendingLevel;
			state = pendingState;

			spinButton.setLocked(false);

			int shownState = state;

			String text;
			if (shownState == 1) {
				text = Res.claimLabel;
				spinButton.label = text;
			} else if (shownState == 0) {
				String spinText = Res.spinLabel;
				Button button = spinButton;
				button.label = spinText;
				// In state 0 the spin button stays locked while there are no credits.
				if (credits == 0) {
					button.setLocked(true);
				}
			} else if (shownState == 2) {
				text = Res.continueLabel;
				spinButton.label = text;
			}

			Vector vector = new Vector();

			// Levels add 1, 3, 1, 1, 1 and 1 items, so level 6 or higher fills all 8 slots.
			if (level > 0) {
				vector.add(new Item(164,
						true,
						level));
			}

			if (level > 1) {
				vector.add(new Item(364,
						true));
				vector.add(new Item(265, true));
				vector.add(new Item(4, true));
			}

			if (level > 2) {
				vector.add(new Item(217,
						false));
			}

			if (level > 3) {
				vector.add(new Item(218,
						false));
			}

			if (level > 4) {
				vector.add(new Item(219,
						false));
			}

			if (level > 5) {
				vector.add(new Item(7, false));
			}
			for (i = 0; i < items.length; i++) {

				if (i >= vector.size()) {
					// Slots past the list are nulled, so items left over from a higher level
					// disappear.
					items[i] = null;
				} else {
					items[i] =
							(Item)
									vector.elementAt(i);
				}
			}

		}
	}

	public void onDialogResult(int i,
			Object o,
			Popup popup) {
	}

	/**
	 * The server's answer to -10 and -11: the target sector (byte, -1 for none), then the pending
	 * selection (short), level (byte), state (byte) and the credits (int).
	 */
	public void readState(Packet p) throws java.io.IOException {
		// The target sector takes effect on the next tick; the other pending values wait until
		// update applies them.
		targetSector = p.readByte();
		pendingSelection = p.readShort();
		pendingLevel = p.readByte();
		pendingState = p.readByte();
		credits = p.readInt();
	}

	/** Hands the answers to -10 and -11 to the wheel on top of the shown stack. */
	public static void register(CommandRouter router) {
		java.util.function.Consumer<Packet> toWheel = p -> {
			BackgroundCacheLoader top = GameContext.getInstance().current.top();
			// If another screen is on top, the packet is not read and its data is dropped.
			if (top instanceof TitleScreen) {
				try {
					((TitleScreen) top).readState(p);
				} catch (java.io.IOException e) {
					// Any fields read before the failure keep their new values.
					Log.error(e);
				}
			}
		};
		router.register((byte) -10, toWheel);
		router.register((byte) -11, toWheel);
	}
}
