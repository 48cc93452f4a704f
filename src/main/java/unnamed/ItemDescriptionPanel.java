/*
 * Builds a fixed-size panel showing a title and body text chosen by an id, wrapped into lines and
 * drawn through a Scroller. The constructor fills labels and sizes the Scroller to their count, so
 * labels must be set before cursor. createItems exposes the scroll area and a whole-panel hit
 * region, paint draws each label at the Scroller's row spacing, and close rewinds the scroll
 * before closing.
 */
package unnamed;

import java.util.Vector;

/** An item's description panel: a title line and the text wrapped to width - 20, 80 high. */
public class ItemDescriptionPanel extends BackgroundCacheLoader {
    public String[] labels;
    public Scroller cursor;
    public ScreenStack owner;

    public ItemDescriptionPanel(int x, int y, int width, ScreenStack owner, int id) {
        this.owner = owner;
        setPosition(x, y);
        StringBuilder sb = new StringBuilder();
        // Each case appends a title then a body; an id with no case leaves the text empty.
        switch (id) {
            case 960:
                sb.append("Vé Thử Vận May\n");
                sb.append("Dùng để Thử Vận May tại 'Trường Konoha'\n");
                break;
            case 220:
                sb.append(Resources.introText);
                sb.append(Resources.introDescription);
                break;
            case 289:
                sb.append(Resources.part);
                sb.append(Resources.partText);
                break;
            case 290:
                sb.append(Resources.subtitle2);
                sb.append(Resources.subtitle2Text);
                break;
            case 291:
                sb.append(Resources.icon291);
                sb.append(Resources.icon291Text);
                break;
            // From here the titles differ per id, but the bodies cycle through the same three
            // texts: partText, subtitle2Text, icon291Text.
            case 292:
                sb.append(Resources.icon292);
                sb.append(Resources.partText);
                break;
            case 293:
                sb.append(Resources.icon293);
                sb.append(Resources.subtitle2Text);
                break;
            case 294:
                sb.append(Resources.icon294);
                sb.append(Resources.icon291Text);
                break;
            case 295:
                sb.append(Resources.icon295);
                sb.append(Resources.partText);
                break;
            case 296:
                sb.append(Resources.icon296);
                sb.append(Resources.subtitle2Text);
                break;
            case 297:
                sb.append(Resources.icon297);
                sb.append(Resources.icon291Text);
                break;
            case 298:
                sb.append(Resources.icon298);
                sb.append(Resources.partText);
                break;
            case 299:
                sb.append(Resources.icon299);
                sb.append(Resources.subtitle2Text);
                break;
            case 300:
                sb.append(Resources.icon300);
                sb.append(Resources.icon291Text);
                break;
        }
        // Wraps 20 pixels narrower than the panel so the text clears the frame and the 8-pixel
        // left inset used in paint.
        labels = TextRenderer.wrapText(TextRenderer.defaultFont, sb.toString(), width - 20);
        setSize(width, 80);
        // The label count sets how many rows the Scroller can scroll through.
        cursor = new Scroller((byte) 1, 0, 5, width, 65, 13, labels.length);
    }

    @Override
    public Vector createItems() {
        Vector v = new Vector();
        v.add(cursor.boundsAt(2000, this));
        // A region over the whole panel, tied to cursor, so drags anywhere reach the scroller.
        v.addElement(new HitRegion(1011, 0, 0, width, height, cursor, this));
        return v;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        // Only index 2001 reacts, pushing this panel onto owner; other regions, including 1011,
        // are ignored here.
        if (item.index == 2001) owner.push(this);
    }

    @Override
    public void paint(Canvas g) {
        drawInsetFrame(g, 0, 0, width, height, -11, 55, 56);

        beginList(g, cursor);

        TextRenderer font = null;
        for (int i = 0; i < labels.length; i++) {
            // the first line uses the title font, the rest the default one
            if (i == 0) {
                font = TextRenderer.titleFont;
            } else {
                font = TextRenderer.defaultFont;
            }
            TextRenderer.drawString(font, g, labels[i], 8, cursor.itemSize * i + 5, 0, 0xffffffff, 0xff000000);
        }
        endList(g);

    }

    @Override
    public void close() {
        // Rewinds the scroll so the panel opens at its first line next time.
        cursor.setScrollIndex(0);
        super.close();
    }

}
