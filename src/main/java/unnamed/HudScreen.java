/*
 * Shows a 220 by 125 dialog with one amount and its label, chosen by screenId, above a text field
 * for a new entry. Pressing the confirm button sends a packet holding screenId and the field's
 * text, then closes the dialog. The four int values are only read in paint.
 */
package unnamed;

import java.util.Vector;

public class HudScreen
		extends
		BackgroundCacheLoader {
	/**
	 * Picks which amount and label paint draws, is passed to the field, and is the first byte of
	 * the submitted packet.
	 */
	public byte screenId;
	public int firstValue;
	public int secondValue;
	public int thirdValue;
	public int fourthValue;
	public CoinAmountField coinTopUpScreen;

	public HudScreen(ScreenStack context, byte screenID, int firstValue, int secondValue, int thirdValue, int fourthValue) {
		this.screenId = screenID;
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
		this.fourthValue = fourthValue;
		mode = 2;
		this.context = context;
		flag = false;
		setSize(220,
				125);
		// The field starts empty at (85, 40) with width 100 and takes at most 12 characters.
		CoinAmountField topUpScreen = new CoinAmountField(85, 40, 100, "", this, 0, 2, screenID);
		coinTopUpScreen = topUpScreen;
		topUpScreen.maxLength = 12;
		addComponent(topUpScreen);
		// Id 100 is the value onItemClick checks before it sends anything.
		addButton(Resources.confirmCommand,
				100);
	}

	@Override
	public Vector createItems() {
		super.createItems();
		Vector pages = new Vector();
		// A single region spans the whole dialog's width and height.
		pages.addElement(new HitRegion(0, 0, 0, width, height, null, this));
		return pages;
	}

	@Override
	public void onItemClick(HitRegion bounds, int x, int y) {
		try {
			// Command 100 submits the entered text
			if (bounds.index == 100) {
				try {
					// The dialog closes only after send returns, so a failure shows the error
					// message and leaves the entered text in place for another try.
					Packet packet = Packet.create((byte) -45);
					packet.writeByte(screenId);
					packet.writeString(coinTopUpScreen.getText());
					packet.send();
					close();
				} catch (Exception e) {
					GameContext.getInstance().current
							.showMessage(Resources.errorMessage, -1);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void paint(Canvas g) {
		drawPanel(g, 0, 0, width, height, 80, 55, 56);
		// Ids map out of order: 0 shows thirdValue with labels[2], 2 shows firstValue with
		// labels[0]. Any other id draws only the panel and components.
		byte current = screenId;
		if (current==0) {
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Resources.amountPrefix + Util.formatMoney(thirdValue) + " " +
					Resources.labels[2], 10, 28, 0, -1, -16777216);
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Texts.format(Resources.descriptionFormat, Resources.labels[2]), 10, 50, 0, -1, -16777216);
		}
		else if (current==1) {
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Resources.amountPrefix + Util.formatMoney(fourthValue) + " " +
					Resources.labels[3], 10, 28, 0, -1, -16777216);
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Texts.format(Resources.descriptionFormat, Resources.labels[3]), 10, 50, 0, -1, -16777216);
		}
		else if (current==2) {
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Resources.amountPrefix + Util.formatMoney(firstValue) + " " +
					Resources.labels[0], 10, 28, 0, -1, -16777216);
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Texts.format(Resources.descriptionFormat, Resources.labels[0]), 10, 50, 0, -1, -16777216);
		}
		else if (current==3) {
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Resources.amountPrefix + Util.formatMoney(secondValue) + " " +
					Resources.labels[1], 10, 28, 0, -1, -16777216);
			TextRenderer.drawString(TextRenderer.defaultFont,
					g,
					Texts.format(Resources.descriptionFormat, Resources.labels[1]), 10, 50, 0, -1, -16777216);
		}
		// the buttons and fields over the dialog
		paintComponents(g);
	}

	/**
	 * Empty, so the dialog keeps no per-frame state; it reacts only through onItemClick.
	 */
	@Override
	public void update() {

	}

	@Override
	public void onEvent(int eventType, Object data,
			HitRegion source) {

	}
}
