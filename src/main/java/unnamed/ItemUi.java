package unnamed;

/** Item slots: a slot's box with its item, and an item's info text. */
public class ItemUi {

    /** The info text of the item in the chosen slot (null for an empty slot). */
    public static String showInfo(HitRegion slot, BackgroundCacheLoader owner, Item item) {
        if (item == null) {
            return null;
        }
        String name = Catalog.getInstance().entries[item.id].name;
        return item.level > 0 ? name + " +" + item.level : name;
    }

    /** A slot box at (x, y), highlighted when selected, with its item's id. */
    public static void drawSlot(Canvas g, int x, int y, Item item, boolean selected, int style) {
        g.setColor(selected ? 0xFFE0B000 : 0xFF505A70);
        g.fillRect(x, y, 28, 28);
        if (item != null) {
            g.setColor(item.bound ? 0xFF3C8C3C : 0xFF8C3C3C);
            g.fillRect(x + 3, y + 3, 22, 22);
            TextRenderer.drawString(TextRenderer.hintFont, g, String.valueOf(item.id), x + 14, y + 14, 2, -1);
        }
    }
}
