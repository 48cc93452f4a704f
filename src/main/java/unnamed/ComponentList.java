package unnamed;

import java.util.Vector;

public class ComponentList extends Widget {
    public ItemListProvider[] itemListProviders = new ItemListProvider[1];
    public String[] labels;
    public ProgressRenderer[] progressRenderers;
    public ProgressRenderer progressRenderer;
    public ComponentList(int x, int y, int width, WidgetHost parent, String title) {
        host = parent;
        setPosition(x, y);

        // Text wraps 20 pixels narrower than the widget, leaving room for the button placed at
        // width - 17.
        String[] items = TextRenderer.wrapText(TextRenderer.FONT,
                title, width - 20);

        labels = items;

        // at most ten rows of 13 pixels are shown
        int listHeight = (items.length <= 10 ? items.length : 10) * 13;
        int height = listHeight + 10;

        // Height never drops below 100; e.g. 3 wrapped lines give 3*13+10 = 49, raised to 100,
        // while 12 lines are capped at 10*13+10 = 140.
        setSize(width, height < 100 ? 100 : height);

        itemListProviders[0] = new ItemListProvider(width - 17, 3, 0, 0, "", parent, 2001, 52);
        progressRenderers = Widget.toRenderers(itemListProviders);

        // Gets the capped visible height but the full label count; 13 matches the row pitch used
        // for listHeight.
        progressRenderer = new ProgressRenderer((byte) 1, 0, 5, width ,listHeight, 13, labels.length);
    }

    @Override
    public Vector getComponents() {
        Vector vector = new Vector();

        vector.addElement(progressRenderers[0].createEntry(itemListProviders[0].id, this));
        vector.add(progressRenderer.createEntry(2000, this));

        return vector;
    }

    @Override
    public void layout(Bounds bounds, int x, int y) {
        // the button created in the constructor with id 2001
        if (bounds.id == 2001) {
            // A click on the 2001 button removes this list from its host; this id must match the
            // one given in the constructor.
            host.remove(this);
        }
    }

    @Override
    public void draw(RenderContext canvas) {
        drawFrame(canvas, 0, 0,
                width,
                height,
                -11, 55, 56);
        int x = canvas.mouseX;
        int y = canvas.mouseY;
        pushClip(canvas,
                progressRenderer);
        int index = 0;
        while (true) {
            String[] items = labels;
            if (index >= items.length) {
                break;
            }
            TextRenderer.drawString(TextRenderer.FONT,
                    canvas, items[index], 8, progressRenderer.rowHeight * index + 5, 0, -1, -16777216);
            ++index;
        }

        // Pairs with pushClip above, so the buttons and hover are not drawn under the list's clip.
        popClip(canvas);
        drawButtons(canvas,
                itemListProviders, x, y);

        drawHover(canvas, x, y);
        progressRenderer.draw(canvas, -21, -5);
    }

    @Override
    public void refresh() {
        progressRenderer.reset();
        Widget.syncRenderers(itemListProviders, progressRenderers);
    }
}
