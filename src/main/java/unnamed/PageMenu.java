package unnamed;

import java.util.Vector;

/** A notice page a packet opens: a flag, the notice text in a scrolling list and an OK item (1000). */
public class PageMenu extends BackgroundCacheLoader {

	public Scroller cursor;
	public String[] labels;
	public int flag = 0;
	
	public PageMenu(ScreenStack context, Packet codec) {
		try {
			this.context = context;
			setSize(280, 160);
			addButton(width / 2 - 35, height - 28, Texts.okLabel, this, 1000, 15);
			// Wrap width matches the cursor width below, so each wrapped line fits one 14-pixel
			// cursor row.
			this.labels = TextRenderer.wrapText(
				TextRenderer.defaultFont, Texts.noticeText, width - 35);
			this.cursor = new Scroller(
				(byte) 1, 15, 14, width - 35, 112, 14, labels.length);
			// Read last, so a short packet still leaves the page its list (flag 0).
			flag = codec.reader.stream.readInt();
		}
		catch (Exception ex) {
			Log.error(ex);
		}
	}
	
	@Override
	public void onShow() {
		cursor.setScrollIndex(0);
	}
	
	@Override
	public Vector createItems() {
		Vector vec = new Vector();
		vec.addElement(cursor.boundsAt(1010, this));
		return vec;
	}
	
	@Override
	public void onItemClick(HitRegion item, int x, int y) {
		super.onItemClick(item, x, y);
		switch (item.index) {
		// 1000 is the id of the item added in the constructor.
		case 1000:
			try {
				Packet.create((byte) -83).send();
			}
			catch (Exception ex) {
				Log.error(ex);
			}
			break;
		}
	}

	@Override
	public void paint(Canvas surface) {
		drawPanel(surface, 0, 0, width, height, 80, 55, 56);
		beginList(surface, cursor);
		// Rows are 14 pixels apart starting at y 5, so row 2 sits at y 33. Only row 0 carries the
		// flag highlight.
		for (int i = 0; i < labels.length; i++) {
			if (cursor.isItemVisible(i)) {
				TextRenderer.drawString(TextRenderer.defaultFont, surface, i == 0 ? 
					Texts.highlight(labels[i], Texts.label(flag)) : 
					labels[i], 0, i * 14 + 5, 0, -1);
			}
		}
		endList(surface);
		paintComponents(surface);
	}
}
