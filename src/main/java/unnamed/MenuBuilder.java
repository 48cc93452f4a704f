package unnamed;

import java.util.Vector;

/** A tooltip popup 120 wide: the tip wrapped at 106 px, up to 8 lines shown in a scrolling list. */
public class MenuBuilder extends BackgroundCacheLoader {
	public Object entry;

	public MenuBuilder(int x, int y, Object entry, String tip) {
		this.entry = entry;
		setPosition(x, y);
		// Wrapping at 106 leaves room inside the 120-wide panel for text drawn from x 8.
		labels = TextRenderer.wrapText(TextRenderer.defaultFont, tip, 106);
		// at most 8 lines are shown at once
		setSize(120, (((labels.length > 8) ? 8 : labels.length) * 13) + 10);
		// The view is 13 px per shown line, capped at 8; e.g. 12 labels give 104 px while all 12
		// rows are still counted.
		renderer = new Scroller((byte) 1, 0, 5, width,
				13 * ((labels.length > 8) ? 8 : labels.length),
				13, labels.length);
	}

	public String[] labels;
	public Scroller renderer;

	@Override
	public void paint(Canvas painter) {
		drawPanel(painter, 0, 0, width, height, -12, 380, -12);
		beginList(painter, renderer);
		for (int i = 0; i < labels.length; ++i) {
			TextRenderer.drawString(TextRenderer.defaultFont, painter, labels[i], 8,
					renderer.itemSize * i + 5, 0, 0xFFFFE6A8, 0);
		}
		endList(painter);
	}

	@Override
	public void onShow() {
		renderer.tick();
	}

	@Override
	public Vector createItems() {
		return new Vector();
	}

	@Override
	public void onItemClick(HitRegion clientBounds, int outerWidth, int outerHeight) {
	}
}
