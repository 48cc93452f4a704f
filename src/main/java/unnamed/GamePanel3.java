package unnamed;

import java.util.Vector;

public class GamePanel3 extends BasePanel {
	public long seed;				// quantity times unit price
	public boolean flagA;
	public boolean flagB = true;	// false while the balance cannot cover seed
	public String label = "";		// balance shown to the player
	public int mode;				// countdown for the blinking warning
	public byte kind;
	public Host hostRef;
	public byte currencyType;
	public ButtonItem button;
	public Slot slot;
	
	public GamePanel3(Context2 context, Host host, byte value) {
		int i = 0;
		mode = 0;
		kind = value;
		layoutMode = 2;
		gameContext = context;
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
		if (value == 99 || host.type == 5) {
			currencyType = 7;
		}

		initLayout(220, 155);
		ButtonItem button1 = createButton(54, 43, 60, "", this, 2);
		button = button1;
		button.fieldA = 4;
		button.fieldB = 1;
		button.fieldC = 99999;
		button.setText("1");
		addComponent(button);
		IconButton downButton = createIconButton(119, 46, "", this, 1001, 58);
		IconButton upButton = createIconButton(140, 46, "", this, 1002, 57);
		LabelButton buyButton = createLabelButton(Texts.buyText, 1003);
		buyButton.setMargin(-8);
		buyButton.moveTo(buyButton.x - 26, buyButton.y);
		LabelButton closeButton = createLabelButton(Texts.closeText, -7);
		closeButton.setMargin(-8);
		closeButton.moveTo(closeButton.x + 40, closeButton.y);
		slot = new Slot((byte) 1, 9, 9, 30, 30, 30, 1, 1);
		// Kind 40 keeps the quantity fixed at its starting value of 1.
		if (value == 40) {
			downButton.setDisabled(true);
			upButton.setDisabled(true);
			button.setReadOnly(true);
		}
	}

	@Override
	public Vector getPages() {
		super.getPages();
		Vector v = new Vector();
		v.addElement(slot.makePage(1000, this));
		v.addElement(new Item3(0, 0, 0, width, height, icon, this));
		return v;
	}

	@Override
	public void onAction(Item3 item, int action, int i2) {
		flagA = false;
		switch (item.id) {
			case 1000:
				flagA = true;
				this.dialog = Ui.openDialog(this, 39, 10, 30, hostRef);
				break;
			case 1001: {
				// one down, not below the minimum
				ButtonItem g2 = button;
				g2.setCount(g2.getCount() - 1);
				int current = button.getCount();
				ButtonItem g3 = button;
				int minimum = g3.fieldB;
				if (current < minimum) {
					g3.setCount(minimum);
					return;
				}
				break;
			}
			case 1002: {
				ButtonItem g2 = button;
				g2.setCount(g2.getCount() + 1);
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
					Message message = new Message((byte) 121);
					message.writeInt(hostRef.itemId);
					message.writeInt(button.getCount());
					message.send();
					return;
				} catch (Exception exception) {
					Logger.logError(exception);
					break;
				}
			default:
				break;
		}
	}

	@Override
	public void onEvent(int i, Object o) {}

	@Override
	public void paint(Painter g) {
		drawBackground(g, 0, 0, width, height, 80, 55, 56);
		XYEntity l = slot;
		Ui.drawItem(g, l.x, l.y, hostRef, flagA);
		TextLayout.drawText(TextLayout.normal, g, hostRef.getInfo().name, 44, 15, 0, -1, -16777216);
		TextLayout.drawText(TextLayout.normal, g, Texts.priceLabel, 44, 30, 0, -10831436, -16777216);
		TextLayout q = TextLayout.normal;
		String s = "";
		TextLayout.drawText(q, g, "" + Logger.format(hostRef.getPrice()), 64, 30, 0, -1, -16777216);
		Ui.drawSprite(g, 64, 30, "" + Logger.format(hostRef.getPrice()), currencyType);
		TextLayout.drawText(TextLayout.normal, g, Texts.quantityLabel, 9, 55, 0, -10831436, -16777216);
		TextLayout.drawText(TextLayout.normal, g, Texts.totalLabel, 9, 75, 0, -10831436, -16777216);
		TextLayout.drawText(TextLayout.normal, g, "" + Logger.formatLong(seed), 54, 75, 0, -1, -16777216);
		Ui.drawSprite(g, 54, 75, "" + Logger.formatLong(seed), currencyType);
		TextLayout.drawText(TextLayout.normal, g, Texts.balanceLabel, 9, 95, 0, -10831436, -16777216);
		TextLayout.drawText(TextLayout.normal, g, Logger.formatText(label), 54, 95, 0, -2560, -16777216);
		Ui.drawSprite(g, 54, 95, Logger.formatText(label), currencyType);
		// blinking warning while the balance is too low
		if (!flagB) {
			int i = mode;
			// While mode counts down, the warning shows when mode % 10 is 6 to 9, so 4 of every 10
			// ticks. Once mode reaches 0 it stays visible.
			if (i == 0 || i % 10 > 5) {
				TextLayout q1;
				StringBuilder m;
				if (kind != 99 && hostRef.type != 5) {
					q1 = TextLayout.normal;
					m = new StringBuilder();
					m.append(Texts.notEnoughText);
					m.append(" ");
					Host dice3 = hostRef;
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
					q1 = TextLayout.normal;
					m = new StringBuilder();
					m.append(Texts.notEnoughText);
					m.append(" th\u1ebb l\u1ee5c \u0111\u1ea1o.");
				}
				TextLayout.drawText(q1, g, m.toString(), 9, 113, 0, -65536, -16777216);
			}
		}
	}

	@Override
	public void update() {
		flagB = true;
		// Cast to long before multiplying so large orders do not overflow int; 99999 units at
		// 50000 each is 4,999,950,000, past the int maximum.
		this.seed = (long) button.getCount() * hostRef.getPrice();
		Host b5;
		// Picks the balance in the same order as currencyType. If no count is positive, label
		// keeps its previous text and flagB stays true.
		if (kind != 99 && (b5 = hostRef).type != 5) {
			if (b5.count > 0) {
				label = "" + PlayerInfo.getInstance().balance;
				if (PlayerInfo.getInstance().balance < seed) {
					flagB = false;
				}
			} else if (b5.count2 > 0) {
				label = "" + PlayerInfo.getInstance().balance2;
				if (PlayerInfo.getInstance().balance2 < seed) {
					flagB = false;
				}
			} else if (b5.count3 > 0) {
				label = "" + PlayerInfo.getInstance().balance3;
				if (PlayerInfo.getInstance().balance3 < seed) {
					flagB = false;
				}
			} else if (b5.count4 > 0) {
				label = "" + PlayerInfo.getInstance().balance4;
				if (PlayerInfo.getInstance().balance4 < seed) {
					flagB = false;
				}
			} else if (b5.count5 > 0) {
				label = "" + GameSession.getInstance().balance5;
				if (GameSession.getInstance().balance5 < seed) {
					flagB = false;
				}
			}
		} else {
			label = "" + GameSession.getInstance().specialBalance;
			if (GameSession.getInstance().specialBalance < seed) {
				flagB = false;
			}
		}
		int val = this.mode;
		if (val > 0) {
			this.mode = val - 1;
		}
		// places the guide pointer next to this panel
		if (GameSession.getInstance().scene == 3 && GameSession.getInstance().sceneStep == 0) {
			long total = seed;
			int frameCounter = x;
			Queue projectQueue;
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
	public void reset(int i, Object o, Sheet il) {}
}
