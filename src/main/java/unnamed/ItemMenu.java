package unnamed;

import java.util.Vector;

/**
 * Two menus under one name, told apart by lines (set only by the message menu's constructor): the
 * two-option setting of an item (rows of one option group; OK sends -28 with the index and the
 * choice) and the message menu (wrapped text, a close entry and a use button).
 */
public class ItemMenu extends BackgroundCacheLoader {

    /**
     * Option item whose row group decides the sent choice: only a state of 1 counts as enabled
     * when OK is pressed.
     */
    public Item item;
    public Label label;
    /**
     * Index sent unchanged as the packet index of the -28 message.
     */
    public int menuIndex;

    /**
     * Builds the setting menu at a fixed 190 by 137; lines stays null, so every override below
     * takes its setting branch.
     */
    public ItemMenu(ScreenStack context, int index, Item item) {
        this.item = item;
        menuIndex = index;
        kind = 2;
        this.context = context;
        flag = false;
        setSize(190, 137);
        int y = 45;
        String text;
        // One label, id 1000, is passed to each row so the rows share a single state, which the OK
        // handler reads.
        label = new Label(1000, 0);
        // Kind 19 gets a single row lower down at y 50; other items get two rows, at y 45 and
        // 70.
        if (item.kind == 19) {
            y = 50;
            text = Strings.caption;
        } else {
            createLabelInfo(20, y, Strings.texts[0], this, label);
            y += 25;
            text = Strings.texts[1];
        }
        createLabelInfo(20, y, text, this, label);
        // Centred OK button: x is 190/2-25 = 70 and y is 137-35 = 102; id 1001 sends the choice.
        addButton(width / 2 - 25, height - 35, Strings.hint, this, 1001, -8);
    }

    /**
     * With lines null, one region covering the whole panel is returned after the base items are
     * built.
     */
    @Override
    public Vector createItems() {
        if (lines != null) {
            return createEntries();
        }
        super.createItems();
        Vector v = new Vector();
        v.addElement(new HitRegion(0, 0, 0, width, height, null, this));
        return v;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (lines != null) {
            onAction(item, x, y);
            return;
        }
        switch (item.index) {
            case 1001:
                // Any failure while building or flushing the packet is dropped, and the menu still
                // closes below.
                try {
                    Packet codec = Packet.create((byte) -28);
                    codec.setIndex(menuIndex);
                    codec.setEnabled(label.state == 1);
                    codec.flush();
                } catch (Exception e) {}
                close();
                break;
            case 1002:
                close();
        }
    }

    @Override
    public void onEvent(int event, Object source, HitRegion ev) {}

    @Override
    public void paint(Canvas surface) {
        if (lines != null) {
            paintMessage(surface);
            return;
        }
        drawPanel(surface, 0, 0, width, height, 80, 55, 56);
        if (item.kind == 19) {
            TextRenderer.drawText(TextRenderer.defaultFont, surface, Strings.altTitle, 15, 30, 0, -1, 0xFF000000);
        } else {
            TextRenderer.drawText(TextRenderer.defaultFont, surface, Strings.title, 15, 30, 0, -1, 0xFF000000);
        }
        // the option rows and the button over the menu
        paintComponents(surface);
    }

    @Override
    public void onShow() {}


    public Button[] buttons = new Button[2];

    public String[] lines;

    /**
     * Parallel to buttons: the cursor at index i belongs to the button at index i.
     */
    public Scroller[] buttonCursors;

    public Scroller textCursor;

    /**
     * Builds the message menu; the owner receives both button ids and, for the use action, must be
     * a CharacterPanel.
     */
    public ItemMenu(int x, int y, int menuWidth, BackgroundCacheLoader owner, String text, boolean canUseMGC) {
        parent = owner;
        setPosition(x, y);

        lines = TextRenderer.wrapText(TextRenderer.defaultFont, text, menuWidth - 20);

        // at most 10 visible lines of 13 pixels each
        int textHeight = (lines.length <= 10 ? lines.length : 10) * 13;
        // Worked case: 4 wrapped lines give 52, so the height is 62 when canUseMGC is true and 80
        // when false; 15 lines are capped at 130.
        setSize(menuWidth, canUseMGC ? textHeight + 10 : textHeight + 28);

        // 2001 closes the menu, 3001 tries to use the selected item
        buttons[0] = new Button(menuWidth - 17, 3, 0, 0, "", owner, 2001, 52);
        buttons[1] = new Button(menuWidth - 55, height - 26, 0, 0, Messages.useLabel, owner, 3001, 7);

        buttons[1].setSize(50, 20);

        // A disabled use button also loses its hit entry in createEntries, so it cannot be
        // clicked.
        buttons[1].setEnabled(canUseMGC);

        buttonCursors = BackgroundCacheLoader.createRenderers(buttons);

        // All lines are listed, but the view is only textHeight tall, so text beyond 10 lines
        // scrolls in 13-pixel rows.
        textCursor = new Scroller((byte) 1, 0, 5, menuWidth, textHeight, 13, lines.length);
    }

    public Vector createEntries() {
        Vector vector = new Vector();
        for (int i = 0; i < buttons.length; i++) {
            Button item = buttons[i];
            // Hidden or disabled buttons get no entry. Indexing by i keeps each item paired with its
            // own cursor.
            if (item != null && !item.hidden && !item.disabled) vector.addElement(buttonCursors[i].boundsAt(item.id, this));
        }
        vector.add(textCursor.boundsAt(2000, this));
        // Catch-all region over the whole menu, carrying the text scroller, added after the button
        // and text entries.
        vector.addElement(new HitRegion(1011, 0, 0, width, height, textCursor, this));

        return vector;
    }

    public void onAction(HitRegion item, int x, int y) {
        switch (item.index) {
            case 2001:
                close();
                break;

            // The menu closes before the checks run, so a refused use leaves only the shown
            // message.
            case 3001:
                close();
                CharacterPanel decoder = (CharacterPanel) parent;
                try {
                    // Only state 5 acts: the definition comes from slot 2, and level is checked
                    // before power, each failure stopping with its own message.
                    if (decoder.state == 5) {
                        ItemDef def = GameContext.getInstance().itemDefs[decoder.slots[2].index];
                        if (decoder.level < def.requiredLevel) {
                            GameContext.getInstance().current.showMessage(Messages.levelTooLow, -65536);
                            return;
                        }
                        if (decoder.power < def.requiredPower) {
                            GameContext.getInstance().current.showMessage(Messages.powerTooLow, -65536);
                            return;
                        }
                        // Asks for confirmation with id 2003, handing the panel as the handler
                        // that gets the answer.
                        GameContext.getInstance().current.showConfirm(Texts.format(Messages.useConfirm, String.valueOf(def.requiredLevel)), 2003, decoder);
                    }
                } catch (Exception ignored) {
                }
                break;
        }
    }

    public void paintMessage(Canvas g) {
        drawFrame(g, 0, 0, width, height, -11, 55, 56);
        // Read before beginList and passed to the button and tooltip drawing.
        int offsetX = g.translateX;
        int offsetY = g.translateY;
        beginList(g, textCursor);
        for (int i = 0; i < lines.length; i++) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, lines[i], 8, textCursor.itemSize * i + 5, 0, -1, -16777216);
        }
        endList(g);
        drawButtons(g, buttons, offsetX, offsetY);
        drawTooltip(g, offsetX, offsetY);
    }

    @Override
    public void update() {
        // The setting menu has no per-tick work; the message menu advances its scroller and
        // refreshes its button cursors.
        if (lines == null) {
            return;
        }
        textCursor.tick();
        BackgroundCacheLoader.refreshRenderers(buttons, buttonCursors);
    }
}
