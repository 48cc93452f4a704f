package unnamed;

import java.util.Vector;

public class GamePanel3 extends BackgroundCacheLoader {
	public long seed;				// quantity times unit price
	public boolean flagA;
	public boolean flagB = true;	// false while the balance cannot cover seed
	public String label = "";		// balance shown to the player
	public int mode;				// countdown for the blinking warning
	public byte kind;
	public Item hostRef;
	public byte currencyType;
	public Buffer2 button;
	public ProgressRenderer slot;
	
	public GamePanel3(Context2 stack, Item host, byte value) {
		int i = 0;
		mode = 0;
		kind = value;
		detailLevel = 2;
		context = stack;
		hostRef = host;
		dismissed = false;
		// The first positive count picks the currency; update and paint test the counts in the
		// same order. If no count is positive, currencyType stays 0.
		if (host.count > 0) {
			currencyType = 2;
		} else if (host.count2 > 0) {
			i = 3;
			currencyType = (byte) i;
		} else if (host.count3 <= 0) {
			if (host.count4 > 0) {
				currencyType = 1;
			} else if (host.count5 > 0) {
				currencyType = 4;
			}
		} else {
			currencyType = (byte) i;
		}
		// Kind 99 or host type 5 overrides any currency chosen above.
		if (value == 99 || host.kind == 5) {
			currencyType = 7;
		}

		setSize(220, 155);
		Buffer2 button1 = createButton(54, 43, 60, "", this, 2);
		button = button1;
		button.maxLength = 4;
		button.minValue = 1;
		button.maxValue = 99999;
		button.setText("1");
		addComponent(button);
		Buffer2 downButton = addButton(119, 46, "", this, 1001, 58);
		Buffer2 upButton = addButton(140, 46, "", this, 1002, 57);
		Buffer2 buyButton = addButton(Texts.buyText, 1003);
		buyButton.applyCode(-8);
		buyButton.setPosition(buyButton.x - 26, buyButton.y);
		Buffer2 closeButton = addButton(Texts.closeText, -7);
		closeButton.applyCode(-8);
		closeButton.setPosition(closeButton.x + 40, closeButton.y);
		slot = new ProgressRenderer((byte) 1, 9, 9, 30, 30, 30, 1, 1);
		// Kind 40 keeps the quantity fixed at its starting value of 1.
		if (value == 40) {
			downButton.setLocked(true);
			upButton.setLocked(true);
			button.setLocked(true);
		}
	}

	@Override
	public Vector createItems() {
		super.createItems();
		Vector v = new Vector();
		v.addElement(slot.boundsAt(1000, this));
		v.addElement(new Item3(0, 0, 0, width, height, null, this));
		return v;
	}

	@Override
	public void onItemClick(Item3 item, int action, int i2) {
		flagA = false;
		switch (item.index) {
			case 1000:
				flagA = true;
				this.itemMenu = BackgroundCacheLoader.showItemName(this, 39, 10, 30, hostRef);
				break;
			case 1001: {
				// one down, not below the minimum
				Buffer2 g2 = button;
				g2.setCount(g2.getValue() - 1);
				int current = button.getValue();
				Buffer2 g3 = button;
				int minimum = g3.minValue;
				if (current < minimum) {
					g3.setCount(minimum);
					return;
				}
				break;
			}
			case 1002: {
				Buffer2 g2 = button;
				g2.setCount(g2.getValue() + 1);
				return;
			}
			case 1003:
				// A zero total, such as from a zero price, sends nothing.
				if (seed < 1L) {
					return;
				}
				// With too little balance, start a 50-tick blink instead of sending.
				if (!flagB) {
					mode = 50;
					return;
				}
				try {
					// Sends item id and quantity. On failure the error is only logged and the
					// panel stays open.
					Packet message = new Packet((byte) 121);
					message.writeInt(hostRef.id);
					message.writeInt(button.getValue());
					message.send();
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
		ProgressRenderer l = slot;
		FrameRenderer.drawSlot(g, l.x, l.y, hostRef, flagA);
		TextRenderer.drawText(TextRenderer.defaultFont, g, hostRef.getHolder().name, 44, 15, 0, -1, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.priceLabel, 44, 30, 0, -10831436, -16777216);
		TextRenderer q = TextRenderer.defaultFont;
		String s = "";
		TextRenderer.drawText(q, g, "" + Texts.formatNumber(hostRef.getPrice()), 64, 30, 0, -1, -16777216);
		drawMarker(g, 64, 30, "" + Texts.formatNumber(hostRef.getPrice()), currencyType);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.quantityLabel, 9, 55, 0, -10831436, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.totalLabel, 9, 75, 0, -10831436, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, "" + Texts.formatNumber(seed), 54, 75, 0, -1, -16777216);
		drawMarker(g, 54, 75, "" + Texts.formatNumber(seed), currencyType);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.balanceLabel, 9, 95, 0, -10831436, -16777216);
		TextRenderer.drawText(TextRenderer.defaultFont, g, Texts.formatText(label), 54, 95, 0, -2560, -16777216);
		BackgroundCacheLoader.drawMarker(g, 54, 95, Texts.formatText(label), currencyType);
		// blinking warning while the balance is too low
		if (!flagB) {
			int i = mode;
			// While mode counts down, the warning shows when mode % 10 is 6 to 9, so 4 of every 10
			// ticks. Once mode reaches 0 it stays visible.
			if (i == 0 || i % 10 > 5) {
				TextRenderer q1;
				StringBuilder m;
				if (kind != 99 && hostRef.kind != 5) {
					q1 = TextRenderer.defaultFont;
					m = new StringBuilder();
					m.append(Texts.notEnoughText);
					m.append(" ");
					Item dice3 = hostRef;
					if (dice3.count > 0) {
						s = Texts.names[0];
					} else if (dice3.count2 > 0) {
						s = Texts.names[1];
					} else if (dice3.count3 > 0) {
						s = Texts.names[2];
					} else if (dice3.count4 > 0) {
						s = Texts.names[3];
					} else if (dice3.count5 > 0) {
						s = Texts.names[4];
					}
					m.append(s);
				} else {
					q1 = TextRenderer.defaultFont;
					m = new StringBuilder();
					m.append(Texts.notEnoughText);
					m.append(" th\u1ebb l\u1ee5c \u0111\u1ea1o.");
				}
				TextRenderer.drawText(q1, g, m.toString(), 9, 113, 0, -65536, -16777216);
			}
		}
	}

	@Override
	public void update() {
		flagB = true;
		// Cast to long before multiplying so large orders do not overflow int; 99999 units at
		// 50000 each is 4,999,950,000, past the int maximum.
		this.seed = (long) button.getValue() * hostRef.getPrice();
		Item b5;
		// Picks the balance in the same order as currencyType. If no count is positive, label
		// keeps its previous text and flagB stays true.
		if (kind != 99 && (b5 = hostRef).kind != 5) {
			if (b5.count > 0) {
				label = "" + Player.getSelf().money;
				if (Player.getSelf().money < seed) {
					flagB = false;
				}
			} else if (b5.count2 > 0) {
				label = "" + Player.getSelf().balance2;
				if (Player.getSelf().balance2 < seed) {
					flagB = false;
				}
			} else if (b5.count3 > 0) {
				label = "" + Player.getSelf().balance3;
				if (Player.getSelf().balance3 < seed) {
					flagB = false;
				}
			} else if (b5.count4 > 0) {
				label = "" + Player.getSelf().balance4;
				if (Player.getSelf().balance4 < seed) {
					flagB = false;
				}
			} else if (b5.count5 > 0) {
				label = "" + Player.getSelf().balance5;
				if (Player.getSelf().balance5 < seed) {
					flagB = false;
				}
			}
		} else {
			label = "" + Player.getSelf().specialBalance;
			if (Player.getSelf().specialBalance < seed) {
				flagB = false;
			}
		}
		int val = this.mode;
		if (val > 0) {
			this.mode = val - 1;
		}
		// places the guide pointer next to this panel
		if (Tutorial.getInstance().step == 3 && Tutorial.getInstance().subStep == 0) {
			long total = seed;
			int frameCounter = x;
			BackgroundCacheLoader projectQueue;
			int currentTimer;
			// Below a total of 3 the pointer sits near the quantity arrows; from 3 up it moves
			// lower in the panel.
			if (total >= 3L) {
				frameCounter += 75;
				projectQueue = GameScreen.getInstance().pointer;
				currentTimer = y + 140;
			} else {
				frameCounter += 150;
				projectQueue = GameScreen.getInstance().pointer;
				currentTimer = y + 48;
			}
			projectQueue.setPosition(frameCounter, currentTimer);
			GameScreen.getInstance().pointer.flag = true;
		}
	}

	@Override
	public void onEvent(int i, Object o, Item3 il) {}

	/** Set once the panel was closed for good; a new panel starts with it cleared. */
	public boolean dismissed;
}
