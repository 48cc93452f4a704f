package unnamed;

import java.util.Vector;

/**
 * A radio row of a group (an EntityList: items, size = the rows' item id, capacity = the
 * checked index): a tap checks it, unchecks the others and tells the listener.
 */
public class MessageScreen extends BackgroundCacheLoader {

    public TextStyle listener;
    public boolean disabled, selected;
    /** The hit region last handed out; held while its stamp is set. */
    public HitRegion region;

    public boolean highlighted;
    public short boxImage = 10;
    public String title;
    public EntityList entities;
    public boolean checked;

    public MessageScreen(int x, int y, String s, TextStyle bounds, EntityList entityList) {
        title = s;
        listener = bounds;
        entities = entityList;
        // Checked when this message will land exactly at selectedIndex, so this test must run
        // before addElement. For example, with two items and selectedIndex 2, the new message
        // takes index 2.
        if (entityList.items.size() == entityList.capacity)
            checked = true;
        entityList.items.addElement(this);
        setPosition(x, y);
        // Takes the measured title width plus 18, and 16; setTitleText repeats this so a renamed
        // title is re-measured.
        setSize(TextRenderer.getWidth(TextRenderer.defaultFont, s) + 18, 16);
    }

    @Override
    public Vector createItems() {
        Vector vector = new Vector();
        if (!disabled && !selected)
            vector.addElement(region = new HitRegion(entities.size, 0, 0, width, height, null, this));
        return vector;
    }

    /** Whether the row is held down. */
    public boolean isPressed(int pointer) {
        return region != null && region.stamp != 0;
    }

    public void setTitleText(String text) {
        title = text;
        setSize(TextRenderer.getWidth(TextRenderer.defaultFont, text) + 18, 16);
    }

    @Override
    public void onItemClick(HitRegion item, int i, int j) {
        if (disabled || selected) {
            return;
        }
        // Only one message of the list stays checked: clear all, then check this one.
        for (int k = 0; k < entities.items.size(); k++) {
            // Assumes every element of the list is a MessageScreen.
            MessageScreen screen = (MessageScreen) entities.items.elementAt(k);
            screen.checked = false;
            if (screen.equals(this))
                entities.capacity = k;
        }

        checked = true;
        listener.refreshEntities(item.index, entities, this);
        Session.active.refresh();
    }

    @Override
    public void paint(Canvas g) {
        if (selected) {
            return;
        }
        short s = boxImage;
        if (!disabled && isPressed(0))
            g.setProgress(30);
        Assets.drawRegion(g, s, 0, 0.0F, 0.0F, 20);
        g.setProgress(100);
        TextRenderer layout;
        String text;
        int x;
        int y;
        int color;
        // The active state draws the title one pixel right and down of the normal position, always
        // in color -1.
        if (!disabled && !selected && (highlighted || isPressed(0))) {
            layout = TextRenderer.defaultFont;
            text = title;
            x = 21;
            y = 8;
            color = -1;
        } else {
            boolean greyed = disabled;
            layout = TextRenderer.defaultFont;
            text = title;
            x = 20;
            y = 7;
            color = greyed ? -3089954 : -1;
        }
        TextRenderer.drawString(layout, g, text, x, y, 0, color, -16777216);
        // The check mark is drawn after the text so it stays on top.
        if (checked)
            Assets.drawRegion(g, 11, 0, 4.0F, 4.0F, 20);
    }

    public void setSelected(boolean flag) {
        selected = flag;
    }

    public void onHide() {}
}
