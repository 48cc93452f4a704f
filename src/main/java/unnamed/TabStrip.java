package unnamed;

/**
 * A row of tabs, one per name of its arguments, scrolled sideways; the chosen tab is selected,
 * whose id is the tab's index.
 */
public class TabStrip extends Scroller {

    public final ArgumentHolder args;
    public final BackgroundCacheLoader owner;
    public ArgumentHolder selected;

    public TabStrip(ArgumentHolder args, int x, int y, int w, int h, int tabWidth, BackgroundCacheLoader owner) {
        super((byte) 0, x, y, w, h, tabWidth, args.labels.length);
        this.args = args;
        this.owner = owner;
        setIndex(0);
    }

    /** The panel's hit region, under the arguments' id. */
    public HitRegion createSubItem() {
        return boundsAt(args.id, owner);
    }

    public void setIndex(int index) {
        selected = new ArgumentHolder(index, new String[] {args.labels[index]});
    }

    /** The bottom edge of the tabs. */
    public int getBottom() {
        return y + height;
    }

    /** Brings the tabs' scroll to its place. */
    public void load() {
        tick();
    }

    public void draw(Canvas g) {
        g.save();
        drawBounds(g, g.translateX, g.translateY, width, height);
        for (int i = 0; i < itemCount; i++) {
            drawPanel(g, i * itemSize, 0, itemSize - 2, height, -11, 55, 56);
            TextRenderer.drawString(TextRenderer.defaultFont, g, args.labels[i], i * itemSize + itemSize / 2, height / 2,
                    2, i == selected.id ? -2560 : -1, 0xFF000000);
        }
        g.restore();
    }
}
