package unnamed;

import java.util.Vector;

public class ChatPanel extends Panel {
    public Task font;
    public long lastUpdate;
    public EntityGroup[] measurables;
    public ProgressRenderer cursor;

    public ChatPanel(int x, int y, Frame frame, Task font) {
        super();
        this.frame = frame;
        this.font = font;
        setBounds(x, y);
        lastUpdate = Utils.currentTime();

        Vector entities = new Vector();
        entities.addElement("c#yellow" + font.getTitle().name);
        int kind = font.category;
        if (kind != 37 && kind != 67 && font.duration > 0) {
            entities.addElement("c#white" + Messages.Vb[0]);
            entities.addElement("c#white" + Messages.Vb[1]);
        }
        entities.addElement("c#white" + font.getDescription());
        for (int i = 0; i < font.entries.size(); i++) {
            entities.addElement("c#white" + ((Task) font.entries.get(i)).getDescription());
        }
        // The size is set before wrapping because lines are wrapped to width - 10, which is 140
        // here.
        setSize(150, 62);

        // line types: 0 title, 1 plain text, 2 with total duration, 3 with remaining time
        Vector groups = new Vector();
        for (int i = 0; i < entities.size(); i++) {
            String text = String.valueOf(entities.elementAt(i));
            int type;
            if (i == 0) {
                type = 0;
                Vector texts = TextLayout.wrap(TextLayout.title,
                        text, width - 10);

                for (int j = 0; j < texts.size(); j++)
                    groups.add(new EntityGroup(type, (String) texts.elementAt(j)));
            } else {
                kind = font.category;
                // This must match the test above, so that entries 1 and 2 are exactly the two
                // Messages.Vb lines that carry a time.
                if (kind != 37 && kind != 67 && font.duration > 0) {
                    // The type follows the entry index, not the wrapped line, so every wrapped
                    // piece of an entry keeps that entry's type.
                    if (i == 1) {
                        type = 2;
                    } else if (i == 2) {
                        type = 3;
                    } else {
                        type = 1;
                    }
                } else {
                    type = 1;
                }

                Vector texts = TextLayout.wrap(TextLayout.normal,
                        text, width - 10);
                for (int j = 0; j < texts.size(); j++)
                    groups.add(new EntityGroup(type, (String) texts.elementAt(j)));
            }
        }

        measurables = new EntityGroup[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            measurables[i] = (EntityGroup) groups.elementAt(i);
        }
        // With fewer than 4 wrapped lines the height drops from 62 to 49. This happens before the
        // cursor is built, so the renderer gets the final height.
        if (measurables.length < 4) {
            setSize(150, 49);
        }

        cursor = new ProgressRenderer((byte) 1, 0, 5, width,
                height - 10, 13, measurables.length);
    }

    @Override
    public Vector getItems() {
        ProgressRenderer progress = cursor;
        short x = progress.x;
        short y = progress.y;

        Vector items = new Vector();
        // A single hit region, id 1001, covers the whole cursor area.
        items.addElement(new Bounds(1001, x, y, (x + progress.width),
                (y + progress.height), progress, this));
        return items;
    }

    @Override
    public void drawItem(Bounds item, int x, int y) {
        lastUpdate = Utils.currentTime();
    }

    @Override
    public void paint(Graphics g) {
        drawBackground(g, 0, 0,
                width, height, 314, 0xFF4E1F1F, 0xFF6F2E2E);

        Images.drawFrame(g, 0x16e, 0, 3.0F, 0.0F, 36);

        drawText(g, cursor);
        for (int i = 0; i < measurables.length; i++) {
            EntityGroup measurable = measurables[i];

            TextLayout layout;
            String text;
            int y;
            int type = measurable.type;
            if (type != 0) {
                if (type != 2) {
                    if (type != 3) {
                        layout = TextLayout.normal;
                        text = measurable.text;
                        y = cursor.itemHeight * i + 5;
                    } else {
                        layout = TextLayout.normal;
                        text = (new StringBuilder()).append(measurables[i].text).append(" ").append(Utils
                                .formatTime((font.duration - (int) (Utils.currentTime() - font.startTime)) / 1000)).toString();
                        y = cursor.itemHeight * i + 5;
                    }
                } else {
                    layout = TextLayout.normal;
                    text = (new StringBuilder()).append(measurables[i].text).append(" ").append(Utils
                            .formatTime(font.duration / 1000)).toString();

                    y = cursor.itemHeight * i + 5;
                }
            } else {
                layout = TextLayout.title;
                text = measurable.text;
                y = cursor.itemHeight * i + 5;
            }

            TextLayout.draw(layout, g, text, 6, y, 0, -1, 0xff000000);
        }

        finish(g);
    }

    @Override
    public void update() {
        cursor.refresh();
        // The panel closes itself 5000 ms after lastUpdate; each drawItem call restarts that
        // timer.
        if (Utils.currentTime() - lastUpdate >= 5000L) {
            frame.reset(this);
        }
    }
}
