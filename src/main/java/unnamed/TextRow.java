package unnamed;

import java.util.Vector;

/**
 * A checkbox row: a box, its label, and a check while selected; a tap toggles it and tells the
 * listener (fontStyle). hidden greys it and takes no taps; expanded hides it.
 */
public class TextRow extends BackgroundCacheLoader {

	public TextStyle fontStyle;
	public boolean hidden, expanded;
	/** The hit region last handed out; held while its stamp is set. */
	public HitRegion region;

	public short margin = 8;
	public int padding;

	public String label;
	public boolean selected;
	public boolean visible;

	public TextRow(int x, int y, String text, TextStyle style, int padding) {
		this.label = text;
		this.fontStyle = style;
		this.padding = padding;

		setPosition(x, y);
		// The 20 px before the text holds the handle icon; a 50 px label gives a 70 px row.
		int width = TextRenderer.getWidth(TextRenderer.defaultFont, text) + 20;
		setSize(width, 16);
	}

	@Override
	public Vector createItems() {
		int startY = padding;
		Vector v = new Vector();
		if (!hidden && !expanded) {
			v.addElement(region = new HitRegion(startY, 0, 0, width, height, null,
					this));
		}

		return v;
	}

	public final boolean isFocusable() {
		// Hidden or expanded rows never take focus, whatever visible says.
		if (hidden || expanded) {
			return false;
		}

		return this.visible || isShownAt(0);
	}

	/** Whether the row is held down. */
	public boolean isShownAt(int pointer) {
		return region != null && region.stamp != 0;
	}

	public void setHidden(boolean pass) {
		hidden = pass;
	}

	@Override
	public void onItemClick(HitRegion item, int x, int y) {
		if (hidden || expanded) {
			return;
		}

		// Toggle first so the style receives the new selection.
		selected ^= true;
		fontStyle.onToggle(item.index, selected, this);

		Session.active.refresh();
	}

	@Override
	public void paint(Canvas g) {
		if (!expanded) {

			short handleSize = margin;

			// Translate and restore both depend on isFocusable, so nothing between them may change
			// hidden, expanded or visible, or the canvas is left translated.
			if (isFocusable()) {
				g.setProgress(30);
			}

			if (hidden) {
				g.setProgress(50);
			}

			Assets.drawRegion(g, handleSize, 0, 0.0F, 0.0F, 20);

			if (isFocusable()) {
				g.setProgress(100);
			}

			if (hidden) {
				g.alpha = 1.0F;
			}

			TextRenderer font;
			if (isFocusable()) {
				font = TextRenderer.defaultFont;
				TextRenderer.drawString(font, g, label, 21, 8, 0, 0xffffffff, 0xff000000);
			} else if (hidden) {
				font = TextRenderer.defaultFont;
				TextRenderer.drawString(font, g, label, 20, 7, 0, 0xffd0d9de, 0xff000000);
			} else {
				font = TextRenderer.defaultFont;
				TextRenderer.drawString(font, g, label, 20, 7, 0, 0xffffffff, 0xff000000);
			}

			if (selected) {
				Assets.drawRegion(g, 9, 0, 2.0F, 3.0F, 20);
			}

		}
	}

	public void setExpanded(boolean pass) {
		expanded = pass;
	}

	public void reset() {
	}
}
