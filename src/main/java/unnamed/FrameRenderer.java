package unnamed;

/** The item-slot painter (drawLabel); and the label popup (create). */
public class FrameRenderer extends XYEntity {

	/** The ring a rotating renderer lays its points (Vertex) on: the first point's angle (0 = top), the step between points in degrees, the centre and the radius. */
	public static final int INITIAL_ANGLE = 0;
	public int angleStep;
	public int centerX, centerY, radius;
	public java.util.Vector points = new java.util.Vector();

	/** Ends a laid-out frame: the screen is drawn anew with the points where they now stand. */
	public void finishFrame() {
		Screen.metrics().invalidated = true;
	}

	/** The frame a renderer draws for, and its detail level. */
	public Frame frame;
	public byte bLevel;

	public static void drawLabel(Canvas g, int curX, int curY, Item item, boolean productionSlot, boolean eventSlot,
			int iconId, String name) {
		Assets.drawRegion(g, 53, 0, curX, curY, 0);
		if (iconId >= 0 && item == null)
			Assets.drawRegion(g, iconId, 0, 14 + curX, 14 + curY, 3);
		if (item == null && name != null) {
			// a two-word name is drawn on two lines
			String[] strs = Strings.split(name, " ");
			// Only the first two words are drawn, so a name of three or more words loses the rest.
			if (strs.length >= 2) {
				TextRenderer.drawString(TextRenderer.defaultFont, g, strs[0], 14 + curX, 10 + curY, 2, -1, -10275328);
				TextRenderer.drawString(TextRenderer.defaultFont, g, strs[1], 14 + curX, 18 + curY, 2, -1, -10275328);
			} else {
				TextRenderer.drawString(TextRenderer.defaultFont, g, strs[0], 14 + curX, 14 + curY, 2, -1, -10275328);
			}
		}
		int preX = g.translateX;
		int preY = g.translateY;
		if (item != null) {
			// The preX and preY terms cancel, so this shifts by exactly curX + 14 and curY + 15
			// before the item draws.
			g.translate(-preX + preX + curX + 14, -preY + preY + curY + 15);
			item.render(g);
		}
		// This shifts back by however far width and height moved from their saved values, so the
		// item offset does not carry into later drawing.
		g.translate(-g.translateX + preX, -g.translateY + preY);

		if (item != null) {
			if (item.getQuantity() <= 1) {
				if (item.level > 0) {
					// the level text colour depends on the item's effects
					if (item.hasEffect(443)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, Texts.color("ff21f1"), -16777216);
					} else if (item.hasEffect(148)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -3407617, -16777216);
					} else if (item.hasEffect(159)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -196483, -16777216);
					} else if (item.hasEffect(163)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -48128, -16777216);
					} else if (item.hasEffect(164)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -4588032, -16777216);
					} else if (item.hasEffect(165)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -16712186, -16777216);
					} else if (!item.hasEffect(361)) {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -1, -10275328);
					} else {
						TextRenderer.drawString(TextRenderer.defaultFont, g, "Lv." + (int) item.level,
								15 + curX, 23 + curY, 2, -13176412, -16777216);
					}
				}
			} else {
				// Examples: 999,999 shows in full, 1,500,000 shows as "1500K", and 2,000,000,000
				// shows as "2000M".
				TextRenderer.drawString(TextRenderer.defaultFont, g,
						item.getQuantity() >= 1000000000
								? (new StringBuilder()).append(item.getQuantity() / 1000000).append("M").toString()
								: item.getQuantity() < 1000000
										? (new StringBuilder()).append("").append(item.getQuantity()).toString()
										: (new StringBuilder()).append(item.getQuantity() / 1000).append("K")
												.toString(),
						26 + curX, 23 + curY, 1, -1, -10275328);
			}
			if (item.visible) {
				Assets.drawRegion(g, 3513, 0, 3 + curX, 3 + curY, 20);
			}
			long expiryLeft = item.expiry;
			// An expiry of -1 draws no expiry icon.
			if (expiryLeft != -1L) {
				// expired, expiring within a week, or still valid
				Assets.drawRegion(g,
						expiryLeft < System.currentTimeMillis() ? 4517
								: item.expiry - 604800000L - System.currentTimeMillis() <= 0L ? 4516
										: 4515,
						0, 20 + curX, 3 + curY, 20);
			}
		}
		if (productionSlot) {
			g.setColor(-2560);
			g.drawRect(curX, curY, 28, 28);
		}
	}

	/** A layer renderer's grid, flag and size, and the state it took over from the grid it fills: pixels, colour, origin and size. */
	public Canvas gridRef;
	public byte flagValue, sizeValue;
	public java.awt.image.BufferedImage pixels;
	public int palette;
	public int originX, originY, gridWidth, gridHeight;
	/** The child layers (FrameLayer) this renderer is the parent frame of. */
	public java.util.Vector layers = new java.util.Vector();

	/** Clips the grid to its taken-over size, from (x, y). */
	public void clipRegion(Canvas grid, int x, int y) {
		grid.setClip(x, y, gridWidth, gridHeight);
	}

	/** A sprite renderer's figures (WorldBlock), the canvas it draws them on, its header's place, and its camera's and focus's moves (cameraMode 1 draws in the view's coordinates; specialMode lets the figures go once both moves end). */
	public java.util.Vector sprites = new java.util.Vector();
	public Canvas canvas;
	public int cameraMode, headerX, headerY;
	public Tween camera, focus;
	public boolean specialMode;

	/** Draws every figure, shifted by the view's offset when inView. */
	public void drawSpritesAt(boolean inView) {
		for (int i = 0; i < sprites.size(); i++)
			drawAt(inView ? -Viewport.offsetX : 0, inView ? -Viewport.offsetY : 0, (WorldBlock) sprites.elementAt(i));
	}

	/** Draws the figure shifted by (dx, dy). */
	public void drawAt(int dx, int dy, WorldBlock sprite) {
		canvas.translate(dx, dy);
		sprite.paint(canvas);
		canvas.translate(-dx, -dy);
	}

	public WorldBlock getFirstSprite() {
		return sprites.isEmpty() ? null : (WorldBlock) sprites.firstElement();
	}

	/** Ready once the frame it draws for is. */
	public boolean isReady() {
		return frame != null && frame.isReady();
	}

	/** Dead once its figures are let go. */
	public boolean isDead() {
		return sprites.isEmpty();
	}

	public void releaseBody() {
		sprites.removeAllElements();
	}

	/** Moves the drawing to a layer at (x, y): what follows is drawn from there. */
	public void drawSpriteLayer(Canvas g, int x, int y) {
		g.setOrigin(x, y);
	}

    /**
     * Creates bounds for the given frame, clamps them to the current display
     * and to the frame's own extent, then adds them to the frame.
     */
    public static PopupLabel create(String title, BackgroundCacheLoader frame, int left, int top, int flags) {
        PopupLabel bounds = new PopupLabel(left, top, flags, frame, title);
        // Keeps width + x + frame.x within the display width; the short cast wraps
        // results outside the short range.
        if (bounds.x > Screen.metrics().width - bounds.width - frame.x)
            bounds.x = (short) (Screen.metrics().width - bounds.width - frame.x);
        if (bounds.x < left)
            bounds.x = (short) (left - (bounds.width + 3));
        // Runs after the width clamps, so this floor wins whenever they leave right below
        // -frame.x.
        if (bounds.x < -frame.x)
            bounds.x = (short) -frame.x;
        if (bounds.y > Screen.metrics().height - bounds.height - frame.y)
            bounds.y = (short) (Screen.metrics().height - bounds.height - frame.y);
        ScreenStack container = frame.context;
        if (container != null)
            frame.attach(container);
        frame.addChild(bounds);
        return bounds;
    }

	/** An item panel's slot or grid cell: the item, framed in yellow when picked; an empty slot shows the label. */
	public static void drawSlot(Canvas g, int x, int y, Item item, boolean selected, String label) {
		drawLabel(g, x, y, item, selected, false, -1, label);
	}

	public static void drawSlot(Canvas g, int x, int y, Item item, boolean selected) {
		drawSlot(g, x, y, item, selected, null);
	}
}
