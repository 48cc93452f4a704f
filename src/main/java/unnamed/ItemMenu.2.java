package unnamed;

import java.util.Vector;

/**
 * Message menu with wrapped text, a close entry and a use button.
 */
public class ItemMenu extends MenuBase {

    public ItemListProvider[] items = new ItemListProvider[2];

    public String[] lines;

    public Cursor[] cursors;

    public Cursor textCursor;

    public ItemMenu(int x, int y, int menuWidth, ByteArrayIO maker, String menuTitle, boolean canUseMGC) {
        parent = maker;
        setPosition(x, y);

        String[] wrapped = Texts.wrap(Texts.font, menuTitle, menuWidth - 20);
        lines = wrapped;

        // at most 10 visible lines of 13 pixels each
        int textHeight = (wrapped.length <= 10 ? wrapped.length : 10) * 13;
        // Ten lines or more cap the text at 130 pixels, so the height is 140 when canUseMGC is
        // true and 158 otherwise.
        setSize(menuWidth, canUseMGC ? textHeight + 10 : textHeight + 28);

        // 2001 closes the menu, 3001 tries to use the selected item
        items[0] = new ItemListProvider(menuWidth - 17, 3, 0, 0, "", maker, 2001, 52);
        // This reads height, so it must follow setSize; the button sits 26 pixels above the bottom
        // edge.
        items[1] = new ItemListProvider(menuWidth - 55, height - 26, 0, 0, Messages.useLabel, maker, 3001, 7);

        items[1].setSize(50, 20);

        items[1].setEnabled(canUseMGC);

        cursors = MenuBase.createCursors(items);

        textCursor = new Cursor((byte) 1, 0, 5, menuWidth, textHeight, 13, lines.length);
    }

    @Override
    public Vector createEntries() {
        Vector vector = new Vector();
        for (int i = 0; i < items.length; i++) {
            ItemListProvider item = items[i];
            // Hidden or disabled items get no entry. Indexing by i keeps each item paired with its
            // own cursor.
            if (item != null && !item.hidden && !item.disabled) vector.addElement(cursors[i].createItem(item.actionId, this));
        }
        vector.add(textCursor.createItem(2000, this));
        // The full-size entry is added last, after the buttons and text rows.
        vector.addElement(new Item3(1011, 0, 0, width, height, textCursor, this));

        return vector;
    }

    @Override
    public void onAction(Item3 item3, int x, int y) {
        switch (item3.id) {
            case 2001:
                parent.close(this);
                break;

            case 3001:
                parent.close(this);
                // Any exception from here on, such as a failed cast or slot lookup, ends the
                // action silently after the menu is already closed.
                ChunkDecoder decoder = (ChunkDecoder) parent;
                try {
                    // Only state 5 acts. Level is checked before power, and each failure shows its
                    // message in opaque red.
                    if (decoder.state == 5) {
                        ItemDef def = GameContext.getInstance().itemDefs[decoder.slots[2].index];
                        if (decoder.level < def.requiredLevel) {
                            GameContext.getInstance().ui.showMessage(Messages.levelTooLow, -65536);
                            return;
                        }
                        if (decoder.power < def.requiredPower) {
                            GameContext.getInstance().ui.showMessage(Messages.powerTooLow, -65536);
                            return;
                        }
                        GameContext.getInstance().ui.showConfirm(TextUtil.format(Messages.useConfirm, TextUtil.valueOf(def.requiredLevel)), 2003, decoder);
                    }
                } catch (Exception e1) {
                }
                break;
        }
    }

    @Override
    public void paint(GraphicsContext id) {
        drawFrame(id, 0, 0, width, height, -11, 55, 56);
        int offsetX = id.offsetX;
        int offsetY = id.offsetY;
        drawCursorBackground(id, textCursor);
        for (int i = 0; i < lines.length; i++) {
            Texts.drawString(Texts.font, id, lines[i], 8, textCursor.rowHeight * i + 5, 0, -1, -16777216);
        }
        drawContent(id);
        drawItems(id, items, offsetX, offsetY);
        drawOverlay(id, offsetX, offsetY);
    }

    @Override
    public void update() {
        textCursor.tick();
        MenuBase.layoutItems(items, cursors);
    }
}
