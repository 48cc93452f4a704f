package unnamed;

/**
 * The panel of one item that an action popup (MenuScreen4, made by BackgroundCacheLoader.buildMenu)
 * stands for: the item's name line and its two action buttons, use (the id given) and equip (the
 * id + 1). The popup shows the name line with the buttons and, once cancelled, this panel. A
 * chosen action goes to the screen the item belongs to (parent) as a click on a region whose index
 * is the action's id.
 */
public class ItemActionPanel extends BackgroundCacheLoader {

    /** The popup that stands for this panel. */
    public BackgroundCacheLoader owner;

    public Button[] providers;

    public Item currentItem;

    public ItemActionPanel(int x, int y, int id, BackgroundCacheLoader parent, Item item) {
        setPosition(x, y);
        setSize(157, 50);
        this.parent = parent;
        currentItem = item;
        providers = new Button[] {
                addComponent(new Button(8, 23, 0, 0, Texts.actionKey, this, id, 15)),
                addComponent(new Button(80, 23, 0, 0, Texts.altActionKey, this, id + 1, 15))};
    }

    /** The action besides the first: the last button, when there are two or more. */
    public Button findOther() {
        return providers.length > 1 ? providers[providers.length - 1] : null;
    }

    /** The item's name and level, "name (+level)", from (x, y). */
    public void drawSummary(Canvas g, int x, int y) {
        TextRenderer.drawString(TextRenderer.defaultFont, g, currentItem.getHolder().name + " (+" + currentItem.level + ")", x, y, 0, -1);
    }

    @Override
    public void paint(Canvas g) {
        drawPanel(g, 0, 0, width, height, -11, 55, 56);
        drawSummary(g, 8, 10);
        paintComponents(g);
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        parent.onItemClick(item, x, y);
    }
}
