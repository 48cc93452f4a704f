package unnamed;

import java.util.Vector;

/**
 * A popup of options: one 20 px row per name of its arguments. Choosing a row closes the popup
 * and sends the owner the row's value as an event, with the arguments as its data.
 */
public class ChoicePopup extends BackgroundCacheLoader {

    public final BackgroundCacheLoader owner;
    public final ArgumentHolder args;

    public ChoicePopup(int x, int y, BackgroundCacheLoader owner, ArgumentHolder args) {
        this.owner = owner;
        this.args = args;
        int w = 80;
        for (int i = 0; i < args.labels.length; i++) {
            w = Math.max(w, TextRenderer.getWidth(TextRenderer.defaultFont, args.labels[i]) + 20);
        }
        setPosition(x, y);
        setSize(w, args.labels.length * 20 + 8);
    }

    @Override
    public Vector createItems() {
        Vector items = new Vector();
        for (int i = 0; i < args.labels.length; i++) {
            items.addElement(new HitRegion(args.values[i], 0, 4 + i * 20, width, 24 + i * 20, null, this));
        }
        return items;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        close();
        owner.onEvent(item.index, args, item);
    }

    @Override
    public void paint(Canvas g) {
        drawPanel(g, 0, 0, width, height, -11, 55, 56);
        for (int i = 0; i < args.labels.length; i++) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, args.labels[i], width / 2, 14 + i * 20, 2, -1, 0xFF000000);
        }
    }
}
