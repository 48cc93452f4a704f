package unnamed;

import java.util.Vector;

public class TextRow extends SheetBase {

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
		int width = Painter.measure(Painter.defaultFont, text) + 20;
		setSize(width, 16);
	}

	@Override
	public Vector getItems() {
		int startY = padding;
		Vector v = new Vector();
		if (!hidden && !expanded) {
			v.addElement(new Item3(startY, 0, 0, normalIcon, hoverIcon, null,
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

	@Override
	public void setHidden(boolean pass) {
		hidden = pass;
	}

	@Override
	public void onClick(Item3 item, int x, int y) {
		if (hidden || expanded) {
			return;
		}

		// Toggle first so the style receives the new selection.
		selected ^= true;
		fontStyle.onToggle(item.state, selected, this);

		AppContext.getManager().refresh();
	}

	@Override
	public void draw(Canvas g) {
		if (!expanded) {

			short handleSize = margin;

			// Translate and restore both depend on isFocusable, so nothing between them may change
			// hidden, expanded or visible, or the canvas is left translated.
			if (isFocusable()) {
				g.translate(30);
			}

			if (hidden) {
				g.fade(50);
			}

			Icons.drawIcon(g, handleSize, 0, 0.0F, 0.0F, 20);

			if (isFocusable()) {
				g.restore();
			}

			if (hidden) {
				g.strokeScale = 1.0F;
			}

			Painter font;
			if (isFocusable()) {
				font = Painter.defaultFont;
				Painter.drawText(font, g, label, 21, 8, 0, 0xffffffff, 0xff000000);
			} else if (hidden) {
				font = Painter.defaultFont;
				Painter.drawText(font, g, label, 20, 7, 0, 0xffd0d9de, 0xff000000);
			} else {
				font = Painter.defaultFont;
				Painter.drawText(font, g, label, 20, 7, 0, 0xffffffff, 0xff000000);
			}

			if (selected) {
				Icons.drawIcon(g, 9, 0, 2.0F, 3.0F, 20);
			}

		}
	}

	@Override
	public void setExpanded(boolean pass) {
		expanded = pass;
	}

	@Override
	public void reset() {
	}
}
