package unnamed;

import java.util.Vector;

public class MenuBuilder extends BaseMenu {
	public MenuBuilder(int x, int y, Sheet entry, String tip) {
		this.entry = entry;
		setPosition(x, y);
		// Wrapping at 106 leaves room inside the 120-wide panel for text drawn from x 8.
		labels = TextUtil.wrapLines(TextUtil.defaultStyle, tip, 106);
		// at most 8 lines are shown at once
		setSize(120, (((labels.length > 8) ? 8 : labels.length) * 13) + 10);
		// The view is 13 px per shown line, capped at 8; e.g. 12 labels give 104 px while all 12
		// rows are still counted.
		renderer = new ProgressRenderer((byte) 1, 0, 5, panelStyle,
				13 * ((labels.length > 8) ? 8 : labels.length),
				13, labels.length);
	}

	public String[] labels;
	public ProgressRenderer renderer;

	@Override
	public void onPaint(Painter painter) {
		drawPanel(painter, 0, 0, panelStyle, panelImage, -12, 380, -12);
		drawTitle(painter, renderer);
		for (int i = 0; i < labels.length; ++i) {
			TextUtil.drawText(TextUtil.defaultStyle, painter, labels[i], 8,
					renderer.lineHeight * i + 5, 0, 0xFFFFE6A8, 0);
		}
		drawLabels(painter);
	}

	@Override
	public void onShow() {
		renderer.update();
	}

	@Override
	public Vector createItems() {
		return new Vector();
	}

	@Override
	public void onLayout(Bounds clientBounds, int outerWidth, int outerHeight) {
	}
}
