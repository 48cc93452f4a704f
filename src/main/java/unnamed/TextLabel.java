package unnamed;

public class TextLabel extends BackgroundCacheLoader {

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
		setPosition(0, 0);
	}
	public int getWidth() {
		return x - 50;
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
		setPosition(width + (lineOffset - width) / 2, lineCount);

		// Look up the text for this label
		String text = Catalog.getInstance().entries[y].name;

		// Wrap the text into multiple lines if necessary
		lines = text.length() <= 13 ? new String[] {text} : TextRenderer.wrap(text, 2);

		this.lineOffset = textLength;
		this.lineCount = labelLength;
	}

	public int getHeight() {
		return y - 61 + 7;
	}

	public int getX() {
		return y - 46 + 7;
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
		setPosition(right + (inset - right) / 2, bottom + (padding - bottom) / 2);
	}

	public String getLabel() {
		return null;
	}

	public void draw(Canvas painter) {
	}

	public int getY() {
		return x + 50;
	}

	public String getCaption() {
		return null;
	}

	public void layout(Canvas particle) {
		// Follow the entity at this position, if there is one
		XYEntity base = Entities.lookupEntity(x, y);
		if (base != null) {
			// Only baseY follows the entity, so baseX, and with it the side chosen below, stays
			// unchanged.
			y = base.cy;
		}

		int x = this.x - 5;
		// The side decides the text offset (+5 left, -5 right) and the name offset (+87 or -87).
		if (this.x < 300) {
			// Left side of the screen
			setPosition(50, y);
			x = this.x + 5;
			Assets.drawRegion(particle, 2539, -360, this.x, y, 33);
			if (AppHolder.get().playerName.length() > 0)
				Assets.drawRegion(particle, 4547, -360, this.x + 90, y + 5, 33, 1.2F);
		} else {
			// Right side of the screen
			setPosition(AppHolder.get().width - 50, y);
			Assets.drawRegion(particle, 2539, 0, this.x, y, 33);
			if (AppHolder.get().playerName.length() > 0)
				Assets.drawRegion(particle, 4547, 0, this.x - 90, y + 5, 33, 1.2F);
		}

		// Get the text lines to draw
		String[] lines = this.lines;
		// lines is null until setBounds runs, so layout needs setBounds to have run first, and
		// lines needs at least one entry.
		int lineCount = lines.length;
		TextRenderer labelApply = TextRenderer.defaultFont;
		String line;
		int lineY;

		// Two lines are drawn at baseY - 50 and baseY - 42, and a single line at baseY - 47,
		// between those two rows.
		if (lineCount > 1) {
			TextRenderer.drawString(labelApply, particle, lines[0], x, y - 57 + 7, 2, -2560, -1);
			labelApply = TextRenderer.defaultFont;
			line = this.lines[1];
			lineY = y - 49 + 7;
		} else {
			line = lines[0];
			lineY = y - 54 + 7;
		}
		TextRenderer.drawString(labelApply, particle, line, x, lineY, 2, -2560, -1);

		// Draw the name, if one is set
		if (AppHolder.get().playerName.length() > 0) {
			if (this.x < 300) {
				TextRenderer.drawString(TextRenderer.defaultFont, particle, AppHolder.get().playerName, x + 87, y - 83, 2, -2560, -1);
			} else {
				TextRenderer.drawString(TextRenderer.defaultFont, particle, AppHolder.get().playerName, x - 87, y - 83, 2, -2560, -1);
			}
		}
	}

	public int getLineCount() {
		return 4;
	}

	public String getText() {
		return null;
	}

}
