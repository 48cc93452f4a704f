/*
 * Shows a purchase dialog for one item where the player sets a quantity, sees the unit price,
 * total and balance, and buys. Each update call recomputes totalPrice and canAfford from the
 * quantity field and the player's matching balance. paint draws those values, and onItemClick
 * reads them to decide whether to send the buy packet or start the blinking warning. The currency
 * is chosen from the first positive count field of the item, unless shopKind is 99 or the item
 * kind is 5, which switches to the special balance.
 */
package unnamed;

import java.util.Vector;

public class GamePanel3 extends BackgroundCacheLoader {
	public long totalPrice;				// quantity times unit price
	public boolean slotSelected;
	public boolean canAfford = true;	// false while the balance cannot cover totalPrice
	public String label = "";		// balance shown to the player
	public int warningTicks;				// countdown for the blinking warning
	/**
	 * 99 selects the special balance, and 40 locks all quantity controls.
	 */
	public byte shopKind;
	public Item hostRef;
	/**
	 * Passed to every drawMarker call in paint; it is set once here in the constructor and never
	 * changed.
	 */
	public byte currencyType;
	public Button quantityField;
	public Scroller slot;
	
	public GamePanel3(ScreenStack stack, Item host, byte value) {
		warningTicks = 0;
		shopKind = value;
		detailLevel = 2;
		context = stack;
		hostRef = host;
		dismissed = false;
		// Checks count, count2, count3, count4, count5 in that order; when count3 is positive the
		// value is 0, and when no count is positive it also stays at its default of 0.
		if (host.count > 0) {
			currencyType = 2;
		} else if (host.count2 > 0) {
			currencyType = 3;
		} else if (host.count3 <= 0) {
			if (host.count4 > 0) {
				currencyType = 1;
			} else if (host.count5 > 0) {
				currencyType = 4;
			}
		} else {
			currencyType = 0;
		}
		// Overrides the choice above, matching the special-balance branches in update and paint.
		if (value == 99 || host.kind == 5) {
			currencyType = 7;
		}

		setSize(220, 155);
		// The field starts at 1, and the buttons added with ids 1001, 1002 and 1003 come back to
		// onItemClick as decrease, increase and buy.
		quantityField = createButton(54, 43, 60, "", this, 2);
		quantityField.maxLength = 4;
		quantityField.minValue = 1;
		quantityField.maxValue = 99999;
		quantityField.setText("1");
		addComponent(quantityField);
		Button downButton = addButton(119, 46, "", this, 1001, 58);
		Button upButton = addButton(140, 46, "", this, 1002, 57);
		Button buyButton = addButton(Texts.buyText, 1003);
		buyButton.applyCode(-8);
		buyButton.setPosition(buyButton.x - 26, buyButton.y);
		Button closeButton = addButton(Texts.closeText, -7);
		closeButton.applyCode(-8);
		closeButton.setPosition(closeButton.x + 40, closeButton.y);
		// Holds the item icon position; createItems registers its bounds under index 1000.
		slot = new Scroller((byte) 1, 9, 9, 30, 30, 30, 1, 1);
		if (value == 40) {
			downButton.setLocked(true);
			upButton.setLocked(true);
			quantityField.setLocked(true);
		}
	}

	@Override
	public Vector createItems() {
		super.createItems();
		Vector v = new Vector();
		v.addElement(slot.boundsAt(1000, this));
		v.addElement(new HitRegion(0, 0, 0, width, height, null, this));
		return v;
	}

	@Override
	public void onItemClick(HitRegion item, int action, int i2) {
		// Cleared on every click, so the slot highlight lasts only until the next click on
		// anything else.
		slotSelected = false;
		switch (item.index) {
			case 1000:
				slotSelected = true;
				this.itemMenu = BackgroundCacheLoader.showItemName(this, 39, 10, 30, hostRef);
				break;
			case 1001: {
				// one down, not below the minimum
				quantityField.setCount(quantityField.getValue() - 1);
				int current = quantityField.getValue();
				int minimum = quantityField.minValue;
				if (current < minimum) {
					quantityField.setCount(minimum);
					return;
				}
				break;
			}
			case 1002: {
				quantityField.setCount(quantityField.getValue() + 1);
				return;
			}
			case 1003:
				// A total below 1, for example a unit price of 0, sends nothing.
				if (totalPrice < 1L) {
					return;
				}
				if (!canAfford) {
					// With update counting down by one per call and paint showing 4 of every 10
					// ticks, 50 gives five blinks.
					warningTicks = 50;
					return;
				}
				try {
					// The packet holds the item id and then the quantity; on failure the error is
					// logged and the panel stays open.
					Packet packet = new Packet((byte) 121);
					packet.writeInt(hostRef.id);
					packet.writeInt(quantityField.getValue());
					packet.send();
					return;
				} catch (Exception exception) {
					Log.error(exception);
					break;
				}
			default:
				break;
		}
	}

	public void onEvent(int i, Object o) {}

	@Override
	public void paint(Canvas g) {
		drawPanel(g, 0, 0, width, height, 80, 55, 56);
		Scroller l = slot;
		FrameRenderer.drawSlot(g, l.x, l.y, hostRef, slotSelected);
		TextRenderer.drawText(TextRenderer.defaultFont, g, hostRef.getHolder().name, 44, 15, 0, -1, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.priceLabel, 44, 30, 0, -10831436, -16777216);
		TextRenderer q = TextRenderer.defaultFont;
		String currencyName = "";
		// The unit price is drawn at x 64 and its currency marker is placed after that same text.
		TextRenderer.drawText(q, g, "" + Texts.formatNumber(hostRef.getPrice()), 64, 30, 0, -1, -16777216);
		drawMarker(g, 64, 30, "" + Texts.formatNumber(hostRef.getPrice()), currencyType);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.quantityLabel, 9, 55, 0, -10831436, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.totalLabel, 9, 75, 0, -10831436, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, "" + Texts.formatNumber(totalPrice), 54, 75, 0, -1, -16777216);
		drawMarker(g, 54, 75, "" + Texts.formatNumber(totalPrice), currencyType);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.balanceLabel, 9, 95, 0, -10831436, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.formatText(label), 54, 95, 0, -2560, -16777216);
		BackgroundCacheLoader.drawMarker(g, 54, 95, Texts.formatText(label), currencyType);
		// blinking warning while the balance is too low
		if (!canAfford) {
			int ticks = warningTicks;
			// While warningTicks counts down, the warning shows when warningTicks % 10 is 6 to 9, so 4 of every 10
			// ticks. Once warningTicks reaches 0 it stays visible.
			if (ticks == 0 || ticks % 10 > 5) {
				TextRenderer font;
				StringBuilder text;
				// Takes the currency name in the same order update uses for the balance.
				if (shopKind != 99 && hostRef.kind != 5) {
					font = TextRenderer.defaultFont;
					text = new StringBuilder();
					text.append(Texts.notEnoughText);
					text.append(" ");
					if (hostRef.count > 0) {
						currencyName = Texts.names[0];
					} else if (hostRef.count2 > 0) {
						currencyName = Texts.names[1];
					} else if (hostRef.count3 > 0) {
						currencyName = Texts.names[2];
					} else if (hostRef.count4 > 0) {
						currencyName = Texts.names[3];
					} else if (hostRef.count5 > 0) {
						currencyName = Texts.names[4];
					}
					text.append(currencyName);
				} else {
					font = TextRenderer.defaultFont;
					text = new StringBuilder();
					text.append(Texts.notEnoughText);
					text.append(" th\u1ebb l\u1ee5c \u0111\u1ea1o.");
				}
				TextRenderer.drawText(font, g, text.toString(), 9, 113, 0, -65536, -16777216);
			}
		}
	}

	@Override
	public void update() {
		canAfford = true;
		// The quantity is widened to long before multiplying, so 99999 times a price of 50000
		// gives 4,999,950,000 rather than overflowing an int.
		this.totalPrice = (long) quantityField.getValue() * hostRef.getPrice();
		// Picks the balance in the same order as currencyType. If no count is positive, label
		// keeps its previous text and canAfford stays true.
		if (shopKind != 99 && hostRef.kind != 5) {
			if (hostRef.count > 0) {
				label = "" + Player.getSelf().money;
				if (Player.getSelf().money < totalPrice) {
					canAfford = false;
				}
			} else if (hostRef.count2 > 0) {
				label = "" + Player.getSelf().balance2;
				if (Player.getSelf().balance2 < totalPrice) {
					canAfford = false;
				}
			} else if (hostRef.count3 > 0) {
				label = "" + Player.getSelf().balance3;
				if (Player.getSelf().balance3 < totalPrice) {
					canAfford = false;
				}
			} else if (hostRef.count4 > 0) {
				label = "" + Player.getSelf().balance4;
				if (Player.getSelf().balance4 < totalPrice) {
					canAfford = false;
				}
			} else if (hostRef.count5 > 0) {
				label = "" + Player.getSelf().balance5;
				if (Player.getSelf().balance5 < totalPrice) {
					canAfford = false;
				}
			}
		} else {
			label = "" + Player.getSelf().specialBalance;
			if (Player.getSelf().specialBalance < totalPrice) {
				canAfford = false;
			}
		}
		// Stops at 0, which paint treats as a steady warning while canAfford is false.
		if (warningTicks > 0) {
			warningTicks--;
		}
		// places the guide pointer next to this panel
		if (Tutorial.getInstance().step == 3 && Tutorial.getInstance().subStep == 0) {
			int pointerX = x;
			BackgroundCacheLoader pointer;
			int pointerY;
			if (totalPrice >= 3L) {
				pointerX += 75;
				pointer = GameScreen.getInstance().pointer;
				pointerY = y + 140;
			} else {
				pointerX += 150;
				pointer = GameScreen.getInstance().pointer;
				pointerY = y + 48;
			}
			pointer.setPosition(pointerX, pointerY);
			GameScreen.getInstance().pointer.flag = true;
		}
	}

	@Override
	public void onEvent(int i, Object o, HitRegion il) {}

	/** Set once the panel was closed for good; a new panel starts with it cleared. */
	public boolean dismissed;
}
