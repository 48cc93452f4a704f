package unnamed;

import java.util.Vector;

public class PanelScreen extends BaseScreen {
	public Button button;
	
	public PanelScreen(Context2 context) {
		this.columns = 2;
		this.context = context;
		this.dirty = false;
		
		setSize(220, 140);
		
		// The field holds the same button that is added, so onItemSelected sends whatever text the
		// button holds when the item is chosen.
		add((button = new Button(110, 45, 100, "", this, 0, 2, 2)));

		this.addRow(Config.title, 100);
	}

	@Override
	public Vector createItems() {
		super.createItems();
		Vector items = new Vector();
		items.addElement(new Item3(0, 0, 0, labelTextValue, valueTextValue, hintTextValue, this));
		return items;
	}

	@Override
	public void onItemSelected(Item3 item, int row, int column) {
		// Item kind 100 sends the button text through the codec
		if (item.kind == 100) {
			try {
				Codec codec = Codec.fromCode((byte)0xa8);
				codec.writeText(button.getText());
				codec.flush();
			} catch (Exception e) {
			}
		}
	}
	
	@Override
	public void drawItems(Canvas g) {
		drawFrame(g, 0, 0, labelTextValue, valueTextValue, 80, 55, 56);
		Painter.drawText(Painter.defaultFont, g, Config.titleValue, 9, lineHeight() + 3, 0, -1, 0xFF000000);
		Painter.drawText(Painter.defaultFont, g, Config.subtitleValue, 104, lineHeight() + 25, 1, -1, 0xFF000000);
		Painter.drawText(Painter.defaultFont, g, Config.footerValue, 104, lineHeight() + 65, 1, -1, 0xFF000000);
		// This text shares the footer's row at lineHeight() + 65 and starts at x 109, five pixels
		// right of the footer's x of 104.
		Painter.drawText(Painter.defaultFont, g, Theme.getColor(Session.getInstance().name) + Config.suffixText, 109, lineHeight() + 65, 0, -1, 0xFF000000);
	}

	@Override
	public void onResize() {
	}

	@Override
	public void onEvent(int event, Object target, Listener data) {
	}
}
