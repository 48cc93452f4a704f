package unnamed;

/**
 * A selector at x, y: shows the chosen option of its model between arrows; a click steps to the next
 * option (after the last, the first) and sends the model's id to the listener's onEvent.
 */
public class ChoiceWidget extends BackgroundCacheLoader {

    public ChoiceModel model;
    public final BackgroundCacheLoader listener;
    /** The index of the chosen option. */
    public int value;
    public boolean locked;

    public ChoiceWidget(int x, int y, int w, ChoiceModel model, BackgroundCacheLoader listener) {
        setPosition(x, y);
        setSize(w, 20);
        this.model = model;
        this.listener = listener;
    }

    /** Chooses the option with this text; an unknown text leaves the choice. */
    public void select(String text) {
        for (int i = 0; i < model.items.length; i++) {
            if (model.items[i].equals(text)) {
                value = i;
            }
        }
    }

    /** Shows option v. */
    public void open(int v) {
        value = v;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (locked) {
            return;
        }
        value = (value + 1) % model.items.length;
        listener.onEvent(model.id, this, item);
    }

    @Override
    public void paint(Canvas g) {
        g.setColor(locked ? 0xFFB0B0B0 : 0xFFFFFFFF);
        g.fillRect(x, y, width, height);
        g.setColor(0xFF000000);
        g.drawRect(x, y, width - 1, height - 1);
        TextRenderer.drawString(TextRenderer.defaultFont, g, "<", x + 6, y + height / 2, 2, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, g, ">", x + width - 6, y + height / 2, 2, 0xFF000000);
        TextRenderer.drawString(TextRenderer.defaultFont, g, model.items[value], x + width / 2, y + height / 2, 2, 0xFF000000);
    }

    /** Takes new options and shows the first; count is how many of them a list of them would show at once. */
    public void showMenu(ChoiceModel model, int count) {
        this.model = model;
        value = 0;
    }
}
