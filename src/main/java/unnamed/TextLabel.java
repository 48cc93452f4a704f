package unnamed;

public class TextLabel extends Base {

	public short left;
	public short top;
	public short right;
	public short bottom;
	public short inset;
	public short padding;

	public String[] lines = null;
	public int lineOffset = 0;
	public int lineCount = 0;
	public String text = null;

	public TextLabel(int lineOffset, int lineCount) {
		layoutText(0, 0);
	}
	@Override
	public int getWidth() {
		return baseX - 50;
	}
	// Method to set the bounds of the text label
	public void setBounds(short x, short y, short width, short height, short lineOffset, short lineCount, short textLength, short labelLength) {
		this.left = x;
		this.top = y;
		this.right = (short) (width - 5);
		this.bottom = (short) (height - 5);

		this.inset = (short) (lineOffset + 5);
		this.padding = (short) (lineCount + 5);
		// Centers between width and lineOffset with truncating integer division: width 100 and
		// lineOffset 201 give 100 + 101/2 = 150.
		layoutText(width + (lineOffset - width) / 2, lineCount);

		// Look up the text for this label
		String text = TextCatalog.get().entries[y].text;

		// Wrap the text into multiple lines if necessary
		lines = text.length() <= 13 ? new String[] {text} : TextLayout.wrap(text, 2);

		this.lineOffset = textLength;
		this.lineCount = labelLength;
	}

	@Override
	public int getHeight() {
		return baseY - 61 + 7;
	}

	@Override
	public int getX() {
		return baseY - 46 + 7;
	}

	// Method to set the position of the text label
	public void setPosition(short left, short top, short right, short bottom, short inset, short padding) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.inset = inset;
		this.padding = padding;

		// Center on the new area
		layoutText(right + (inset - right) / 2, bottom + (padding - bottom) / 2);
	}

	@Override
	public String getLabel() {
		return null;
	}

	@Override
	public void draw(Painter painter) {
	}

	@Override
	public int getY() {
		return baseX + 50;
	}

	@Override
	public String getCaption() {
		return null;
	}

	@Override
	public void layout(Painter particle) {
		// Follow the entity at this position, if there is one
		XYEntity base = EntityLocator.find(baseX, baseY);
		if (base != null) {
			// Only baseY follows the entity, so baseX, and with it the side chosen below, stays
			// unchanged.
			baseY = base.baseY;
		}

		int x = baseX - 5;
		// The side decides the text offset (+5 left, -5 right) and the name offset (+87 or -87).
		if (baseX < 300) {
			// Left side of the screen
			layoutText(50, baseY);
			x = baseX + 5;
			Settings.apply(particle, 2539, -360, baseX, baseY, 33);
			if (AppHolder.game().name.length() > 0)
				Settings.applyScaled(particle, 4547, -360, baseX + 90, baseY + 5, 33, 1.2F);
		} else {
			// Right side of the screen
			layoutText(AppHolder.game().screenWidth - 50, baseY);
			Settings.apply(particle, 2539, 0, baseX, baseY, 33);
			if (AppHolder.game().name.length() > 0)
				Settings.applyScaled(particle, 4547, 0, baseX - 90, baseY + 5, 33, 1.2F);
		}

		// Get the text lines to draw
		String[] lines = this.lines;
		// lines is null until setBounds runs, so layout needs setBounds to have run first, and
		// lines needs at least one entry.
		int lineCount = lines.length;
		TextLayout labelApply = TextLayout.current;
		String line;
		int lineY;

		// Two lines are drawn at baseY - 50 and baseY - 42, and a single line at baseY - 47,
		// between those two rows.
		if (lineCount > 1) {
			TextLayout.draw(labelApply, particle, lines[0], x, baseY - 57 + 7, 2, -2560, -1);
			labelApply = TextLayout.current;
			line = this.lines[1];
			lineY = baseY - 49 + 7;
		} else {
			line = lines[0];
			lineY = baseY - 54 + 7;
		}
		TextLayout.draw(labelApply, particle, line, x, lineY, 2, -2560, -1);

		// Draw the name, if one is set
		if (AppHolder.game().name.length() > 0) {
			if (baseX < 300) {
				TextLayout.drawLine(TextLayout.current, particle, AppHolder.game().name, x + 87, baseY - 83, 2, -2560, -1);
			} else {
				TextLayout.drawLine(TextLayout.current, particle, AppHolder.game().name, x - 87, baseY - 83, 2, -2560, -1);
			}
		}
	}

	@Override
	public int getLineCount() {
		return 4;
	}

	@Override
	public String getText() {
		return null;
	}

}
