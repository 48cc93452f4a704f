package unnamed;

import java.util.Vector;

public class PageMenu extends BasePage {

	public Cursor cursor;
	public String[] labels;
	public int flag = 0;
	
	public PageMenu(Context context, Codec codec) {
		try {
			mode = 2;
			owner = context;
			setSize(280, 160);
			addItem(Config.defaultItem, 1000);
			flag = codec.message.input.readInt();
			// Wrap width matches the cursor width below, so each wrapped line fits one 14-pixel
			// cursor row.
			this.labels = Painter.splitText(
				Painter.DEFAULT, Config.bodyText, LABEL_BASE - 35);
			this.cursor = new Cursor(
				(byte) 1, 15, 14, LABEL_BASE - 35, 112, 14, labels.length);
		}
		catch (Exception ex) {}
	}
	
	@Override
	public void onShow() {
		cursor.open();
	}
	
	@Override
	public void onAction(int what, Object obj1, Payload obj2) {}
	
	@Override
	public Vector getPages() {
		Vector vec = new Vector();
		vec.addElement(cursor.createPage(1010, this));
		return vec;
	}
	
	@Override
	public void onEvent(Item3 item, int x, int y) {
		super.onEvent(item, x, y);
		switch (item.id) {
		// 1000 is the id of the item added in the constructor.
		case 1000:
			try {
				Codec.open((byte) -83).start();
			}
			catch (Exception ex) {
				Text.report(ex);
			}
			break;
		}
	}

	@Override
	public void onPaint(Surface surface) {
		drawPanel(surface, 0, 0, LABEL_BASE, inset, 80, 55, 56);
		drawTitle(surface, cursor);
		// Rows are 14 pixels apart starting at y 5, so row 2 sits at y 33. Only row 0 carries the
		// flag highlight.
		for (int i = 0; i < labels.length; i++) {
			if (cursor.isVisible(i)) {
				Painter.drawLabel(Painter.DEFAULT, surface, i == 0 ? 
					Text.highlight(labels[i], Text.label(flag)) : 
					labels[i], 0, i * 14 + 5, 0, -1);
			}
		}
		drawFooter(surface);
	}
}
