package unnamed;

import java.util.Vector;

/**
 * The base of an in-world figure (GlyphLayout): its state (phase; 6 hidden), its kind code (chunkKind; 72 the
 * player's own look, 47 with an extra part, 235 without labels), its facing (align 2 right, 3 left),
 * its metrics, its position (baseX, baseY, centred at centerX), the frame of its template it shows
 * (chunkIndex), its name and title (runText, label), its effects (glyphs) and speech bubble.
 */
public abstract class FigureBase extends NamedBlock {
    public byte phase;
    public int chunkKind;
    public int defaultKind;
    public byte align;
    public int lineBase;
    public int lineHeight;
    public int lineGap;
    public int extentPadding;
    public int lineStep;
    public int width;
    public int ascent;
    public int descent;

    public int baseX;
    public short baseY;
    public int centerX;
    public int chunkIndex;
    public int bannerIndex;
    public int nextBanner;
    public int bannerOffset;
    public int offsetY;

    public String runText = "";
    public String label = "";
    public Vector glyphs = new Vector();
    public Banner currentBanner;
    public Banner bannerHolder;
    public PartRenderer renderer = new PartRenderer();

    public abstract int getTopOffset();

    public abstract int getExtent();

    public abstract int getLineHeight();

    public void initMetrics(int lineBase, int lineHeight) {
        this.lineBase = lineBase;
        this.lineHeight = lineHeight;
    }

    /** The figure's size from its template cell. */
    public void applyCellSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Places the figure: its feet at (x, y). */
    public void setPosition(int x, int y) {
        baseX = centerX = x;
        baseY = (short) y;
        this.x = (short) x;
        this.y = (short) y;
    }

    /** The figure's area on the map, feet at the bottom centre. */
    public HitRegion getRegion() {
        return new HitRegion(0, baseX - width / 2, baseY - height, baseX + width / 2, baseY, null, null);
    }

    /** The figure whose name and title are drawn (itself). */
    public FigureBase glyphState() {
        return this;
    }

    /** Facing left: the parts are drawn mirrored. */
    public boolean isFacingLeft() {
        return align == 3;
    }

    public String layoutName() {
        return getLabel().name;
    }

    public void layout(Canvas g) {
    }

    public void drawGlyphs(Canvas canvas) {
    }

    public int height() {
        return height;
    }

    public String label() {
        return getLabel().name;
    }

    public int getKind() {
        return 3;
    }

    public String getKey() {
        return getLabel().name;
    }
}
