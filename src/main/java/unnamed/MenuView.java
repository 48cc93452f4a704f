/*
 * Wraps a body string into lines inside a scrolling popup frame, with a close button and, in edit
 * mode, help and cancel buttons on a bottom row. The constructor sizes the frame and builds the
 * scroller and button renderers; createItems turns these into hit regions whose ids onItemClick
 * routes to close actions.
 */
package unnamed;

import java.util.Vector;

/** A message popup: wrapped text in a scrolling list, a close button and, in edit mode, help and cancel. */
public class MenuView extends BackgroundCacheLoader {
    public Button[] buttons = new Button[3];
    public String[] labels;
    public Scroller[] cursors;
    public Scroller cursor;

    public MenuView(int x, int y, int width, ScreenStack screen, String body, boolean dialog, boolean showLabels, boolean editMode) {
        this.context = screen;
        this.setPosition(x, y);
        this.labels = TextRenderer.wrapText(TextRenderer.defaultFont, body, width - 20);
        // at most ten visible lines, 13 pixels each
        int textHeight = (this.labels.length <= 10 ? this.labels.length : 10) * 13;
        int frameHeight = textHeight + 10;

        // Frame height is text height plus 10, at least 100: three lines give 39 + 10 = 49, raised
        // to 100; twelve lines are capped at 130 + 10 = 140.
        this.setSize(width, frameHeight < 100 ? 100 : frameHeight);
        this.buttons[0] = new Button(width - 17, 3, 0, 0, "", this, 2001, 52);
        // Bottom-row buttons are placed from this.height, so they must be created after setSize.
        this.buttons[1] = new Button(width - 45, this.height - 26, 0, 0, Texts.helpLabel, this, 3001, 7);
        this.buttons[1].setSize(40, 20);
        this.buttons[1].setEnabled(showLabels);
        this.buttons[2] = new Button(width - 90, this.height - 26, 0, 0, Texts.cancelLabel, this, 3000, 7);
        this.buttons[2].setSize(40, 20);
        this.buttons[2].setEnabled(dialog);
        // Renderers are built for all three buttons before non-edit mode clears two slots, keeping
        // cursors[i] aligned with buttons[i].
        this.cursors = createRenderers(this.buttons);
        this.cursor = new Scroller((byte) 1, 0, 5, width, textHeight - 26, 13, this.labels.length);
        if (!editMode) {
            // without the action buttons the bottom row is not needed
            this.buttons[1] = null;
            this.buttons[2] = null;
            this.setSize(width, this.height - 26);
        }

    }

    @Override
    public Vector createItems() {
        Vector v = new Vector();

        for (int i = 0; i < this.buttons.length; ++i) {
            Button n = this.buttons[i];
            // Null slots (non-edit mode), hidden and disabled buttons get no hit region.
            if (n != null && !n.hidden && !n.disabled) {
                v.addElement(this.cursors[i].boundsAt(n.id, this));
            }
        }

        v.add(this.cursor.boundsAt(2000, this));
        v.addElement(new HitRegion(1011, 0, 0, this.width, this.height, this.cursor, this));
        return v;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        switch (item.index) {
            case 2001:
                this.close();
                break;
            case 3000:
                // Cancel closes every screen in the context and then this popup, only while
                // enabled.
                if (!this.buttons[2].disabled) {
                    this.context.closeAll();
                    this.close();
                }
                break;
            case 3001:
                if (!this.buttons[1].disabled) {
                    this.context.top();
                    this.close();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void paint(Canvas g) {
        this.drawFrame(g, 0, 0, this.width, this.height, -11, 55, 56);
        // The list drawing changes the translation, so it is saved here and restored before
        // drawing the scroll bar and buttons.
        int cameraX = g.translateX;
        int cameraY = g.translateY;
        this.beginList(g, this.cursor);

        for (int i = 0; i < this.labels.length; ++i) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, this.labels[i], 8, this.cursor.itemSize * i + 5, 0, -1, -16777216);
        }

        this.endList(g);
        this.translateTo(g, cameraX, cameraY);
        this.cursor.drawScrollBarAt(g, -21, 0);
        this.drawButtons(g, this.buttons, cameraX, cameraY);
    }

    @Override
    public void onShow() {
        // Each showing starts scrolled back to the first line.
        this.cursor.setScrollIndex(0);
        refreshRenderers(this.buttons, this.cursors);
    }
}
