package unnamed;

import java.util.Vector;

/** A text popup of one line, or two (a title over its detail: addEntry); a tap on it closes it. */
public class PopupLabel extends BackgroundCacheLoader {

    public final String text;
    public String detail;

    public PopupLabel(int x, int y, BackgroundCacheLoader parent, String text) {
        this.text = text;
        setPosition(x, y);
        setSize(TextRenderer.getWidth(TextRenderer.defaultFont, text) + 16, 22);
    }

    @Override
    public Vector createItems() {
        Vector items = new Vector();
        items.addElement(new HitRegion(0, 0, 0, width, height, null, this));
        return items;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        close();
    }

    @Override
    public void paint(Canvas g) {
        drawPanel(g, 0, 0, width, height, -11, 55, 56);
        if (detail == null) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, text, width / 2, height / 2, 2, -1, 0xFF000000);
        } else {
            TextRenderer.drawString(TextRenderer.defaultFont, g, text, width / 2, height / 4, 2, -1, 0xFF000000);
            TextRenderer.drawString(TextRenderer.defaultFont, g, detail, width / 2, height * 3 / 4, 2, -1, 0xFF000000);
        }
    }

    /** A popup that a frame places (FrameRenderer.create); the flags are not read. */
    public PopupLabel(int x, int y, int flags, BackgroundCacheLoader parent, String text) {
        this(x, y, parent, text);
    }

    /** A two-line popup: the title over its detail, as wide as the wider of the two. */
    public PopupLabel(int x, int y, BackgroundCacheLoader parent, String title, String detail) {
        this(x, y, parent, title);
        this.detail = detail;
        setSize(Math.max(width, TextRenderer.getWidth(TextRenderer.defaultFont, detail) + 16), 40);
    }
}
