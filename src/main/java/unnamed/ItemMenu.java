package unnamed;

import java.util.Vector;

public class ItemMenu extends BaseScreen {

    public Sprite sprite;
    public Label label;
    public int menuIndex;

    public ItemMenu(Context2 context, int index, Sprite sprite) {
        this.sprite = sprite;
        menuIndex = index;
        layer = 2;
        this.context = context;
        smooth = false;
        setSize(190, 137);
        int y = 45;
        String text;
        label = new Label(1000, 0);
        // Kind 19 gets a single row lower down at y 50; other sprites get two rows, at y 45 and
        // 70.
        if (sprite.kind == 19) {
            y = 50;
            text = Strings.caption;
        } else {
            addRow(20, y, Strings.texts[0], this, label);
            y += 25;
            text = Strings.texts[1];
        }
        addRow(20, y, text, this, label);
        // Centred at x 70 (190 / 2 - 25), 35 pixels above the bottom edge.
        addButton(width / 2 - 25, height - 35, Strings.hint, this, 1001, -8);
    }

    @Override
    public Vector getItems() {
        super.getItems();
        Vector v = new Vector();
        // One item spans the whole box, so every tap inside it reaches onItemAction.
        v.addElement(new Item3(0, 0, 0, width, height, icon, this));
        return v;
    }

    @Override
    public void onItemAction(Item3 item, int x, int y) {
        switch (item.itemId) {
            case 1001:
                try {
                    Codec codec = Codec.forKey((byte) -28);
                    codec.setIndex(menuIndex);
                    // The label's mode is the one setting both rows share; mode 1 saves as
                    // enabled, any other value as disabled.
                    codec.setEnabled(label.mode == 1);
                    codec.flush();
                } catch (Exception e) {}
                closeScreen();
                break;
            // Closes without saving.
            case 1002:
                closeScreen();
        }
    }

    @Override
    public void onEvent(int event, Object source, Event ev) {}

    @Override
    public void paint(Surface surface) {
        drawBox(surface, 0, 0, width, height, 80, 55, 56);
        if (sprite.kind == 19) {
            Painter.drawText(Painter.font, surface, Strings.altTitle, 15, 30, 0, -1, 0xFF000000);
        } else {
            Painter.drawText(Painter.font, surface, Strings.title, 15, 30, 0, -1, 0xFF000000);
        }
    }

    @Override
    public void onShow() {}
}
