package unnamed;

import java.util.Vector;

public class MessageScreen extends Screen {

    public boolean highlighted;
    public short rowHeight = 10;
    public String title;
    public EntityList entities;
    public boolean done;

    public MessageScreen(int i, int j, String s, Bounds bounds, EntityList entityList) {
        title = s;
        listener = bounds;
        entities = entityList;
        // Checked when this message will land exactly at selectedIndex, so this test must run
        // before addElement. For example, with two items and selectedIndex 2, the new message
        // takes index 2.
        if (entityList.items.size() == entityList.selectedIndex)
            done = true;
        entityList.items.addElement(this);
        initLayout(i, j);
        // Takes the measured title width plus 18, and 16; setTitleText repeats this so a renamed
        // title is re-measured.
        drawText(TextLayout.measure(TextLayout.font, s) + 18, 16);
    }

    @Override
    public Vector buildItems() {
        Vector vector = new Vector();
        if (!disabled && !selected)
            vector.addElement(new LabelHolder(entities.ownerId, 0, 0, width, height, null, this));
        return vector;
    }

    public void setTitleText(String s) {
        title = s;
        drawText(TextLayout.measure(TextLayout.font, s) + 18, 16);
    }

    @Override
    public void onItemSelected(LabelHolder unnamedBounds, int i, int j) {
        if (disabled || selected) {
            return;
        }
        // Only one message of the list stays checked: clear all, then check this one.
        for (int k = 0; k < entities.items.size(); k++) {
            // Assumes every element of the list is a MessageScreen.
            MessageScreen screen = (MessageScreen) entities.items.elementAt(k);
            screen.done = false;
            if (screen.equals(this))
                entities.selectedIndex = k;
        }

        done = true;
        listener.refreshEntities(unnamedBounds.id, entities, this);
        Timers.resetTimer().cancelAll();
    }

    @Override
    public void onKeyAction(Label unnamedInterfaceLabel) {
        if (selected) {
            return;
        }
        short s = rowHeight;
        if (!disabled && isAllowed(0))
            unnamedInterfaceLabel.setFrame(30);
        Painter.drawLabel(unnamedInterfaceLabel, s, 0, 0.0F, 0.0F, 20);
        unnamedInterfaceLabel.updateBounds();
        TextLayout layout;
        String text;
        int x;
        int y;
        int color;
        // The active state draws the title one pixel right and down of the normal position, always
        // in color -1.
        if (!disabled && !selected && (highlighted || isAllowed(0))) {
            layout = TextLayout.font;
            text = title;
            x = 21;
            y = 8;
            color = -1;
        } else {
            boolean greyed = disabled;
            layout = TextLayout.font;
            text = title;
            x = 20;
            y = 7;
            color = greyed ? -3089954 : -1;
        }
        TextLayout.drawMultiLine(layout, unnamedInterfaceLabel, text, x, y, 0, color, -16777216);
        // The check mark is drawn after the text so it stays on top.
        if (done)
            Painter.drawLabel(unnamedInterfaceLabel, 11, 0, 4.0F, 4.0F, 20);
    }

    @Override
    public void setSelected(boolean flag) {
        selected = flag;
    }

    @Override
    public void onHide() {}
}
