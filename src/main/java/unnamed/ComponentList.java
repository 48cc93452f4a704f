/*
 * Shows a text wrapped into rows as a scrolling list inside a framed popup, with one button. The
 * constructor wraps the text, sizes the popup and builds the button and Scroller. createItems
 * reports their hit regions under ids 2001 and 2000, which onItemClick checks. paint draws the
 * frame, rows, button and scroll bar, and onShow rewinds the scroll.
 */
package unnamed;

import java.util.Vector;

/** A scrollable text popup with a close button (2001) that takes it off its stack. */
public class ComponentList extends BackgroundCacheLoader {
    public Button[] itemListProviders = new Button[1];
    public String[] labels;
    public Scroller[] progressRenderers;
    public Scroller progressRenderer;
    public ComponentList(int x, int y, int width, ScreenStack parent, String title) {
        context = parent;
        setPosition(x, y);

        // Lines are wrapped to width minus 20 pixels.
        String[] items = TextRenderer.wrapText(TextRenderer.defaultFont,
                title, width - 20);

        labels = items;

        // at most ten rows of 13 pixels are shown
        int listHeight = (items.length <= 10 ? items.length : 10) * 13;
        int height = listHeight + 10;

        // Height never drops below 100: three lines give 3*13+10 = 49, shown as 100; fifteen lines
        // give 10*13+10 = 140.
        setSize(width, height < 100 ? 100 : height);

        itemListProviders[0] = new Button(width - 17, 3, 0, 0, "", this, 2001, 52);
        progressRenderers = createRenderers(itemListProviders);

        // One 13-pixel item per wrapped line, so lines past the tenth are reached by scrolling.
        progressRenderer = new Scroller((byte) 1, 0, 5, width ,listHeight, 13, labels.length);
    }

    @Override
    public Vector createItems() {
        Vector vector = new Vector();

        vector.addElement(progressRenderers[0].boundsAt(itemListProviders[0].id, this));
        vector.add(progressRenderer.boundsAt(2000, this));

        return vector;
    }

    @Override
    public void onItemClick(HitRegion bounds, int x, int y) {
        // the button created in the constructor with id 2001
        if (bounds.index == 2001) {
            close();
        }
    }

    @Override
    public void paint(Canvas canvas) {
        drawFrame(canvas, 0, 0,
                width,
                height,
                -11, 55, 56);
        // The translation is saved here so translateTo can restore it after the list is drawn.
        int x = canvas.translateX;
        int y = canvas.translateY;
        beginList(canvas,
                progressRenderer);
        int index = 0;
        while (true) {
            String[] items = labels;
            if (index >= items.length) {
                break;
            }
            TextRenderer.drawString(TextRenderer.defaultFont,
                    canvas, items[index], 8, progressRenderer.itemSize * index + 5, 0, -1, -16777216);
            ++index;
        }

        endList(canvas);
        drawButtons(canvas,
                itemListProviders, x, y);

        translateTo(canvas, x, y);
        progressRenderer.drawScrollBarAt(canvas, -21, -5);
    }

    @Override
    public void onShow() {
        // Each showing starts back at the first line.
        progressRenderer.setScrollIndex(0);
        refreshRenderers(itemListProviders, progressRenderers);
    }
}
