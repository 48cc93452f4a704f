/*
 * Shows a 220 by 140 dialog with fixed texts, the active session's name and one button. When an
 * item with index 100 is clicked, it sends that button's text in a packet created with type 0xa8.
 */
package unnamed;

import java.util.Vector;

public class PanelScreen extends BackgroundCacheLoader {
	public Button button;
	
	public PanelScreen(ScreenStack context) {
		this.kind = 2;
		this.context = context;
		this.flag = false;
		
		setSize(220, 140);
		
		button = createButton(110, 45, 100, "", this, 0);

		this.addButton(Texts.title, 100);
	}

	@Override
	public Vector createItems() {
		super.createItems();
		Vector items = new Vector();
		// Only this one region, covering the whole panel, is returned, because the superclass
		// result is not kept.
		items.addElement(new HitRegion(0, 0, 0, width, height, null, this));
		return items;
	}

	@Override
	public void onItemClick(HitRegion item, int row, int column) {
		// Item kind 100 sends the button text through the codec
		if (item.index == 100) {
			try {
				// Any exception while building or flushing the packet is swallowed, so a failed
				// send shows no error.
				Packet codec = Packet.create((byte)0xa8);
				codec.writeText(button.getText());
				codec.flush();
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void paint(Canvas g) {
		drawFrame(g, 0, 0, width, height, 80, 55, 56);
		TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.titleValue, 9, getTitleHeight() + 3, 0, -1, 0xFF000000);
		TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.subtitleValue, 104, getTitleHeight() + 25, 1, -1, 0xFF000000);
		TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.footerValue, 104, getTitleHeight() + 65, 1, -1, 0xFF000000);
		// Drawn on the same row as the footer text, starting five pixels to its right.
		TextRenderer.drawString(TextRenderer.defaultFont, g, Session.active.name + Texts.suffixText, 109, getTitleHeight() + 65, 0, -1, 0xFF000000);
		// the buttons and fields over the dialog
		paintComponents(g);
	}

	public void onResize() {
	}

	@Override
	public void onEvent(int event, Object target, HitRegion data) {
	}
}
