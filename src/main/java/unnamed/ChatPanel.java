package unnamed;

import java.util.Vector;

/**
 * An info popup for a timed task: its title, total and remaining time and descriptions; it closes
 * itself 5 s after the last tap.
 */
public class ChatPanel extends BackgroundCacheLoader {
    public TimedTask font;
    public long lastUpdate;
    public EntityGroup[] measurables;
    public ProgressRenderer cursor;

    public ChatPanel(int x, int y, Context2 frame, TimedTask font) {
        super();
        this.context = frame;
        this.font = font;
        setPosition(x, y);
        lastUpdate = Clock.now();

        Vector entities = new Vector();
        entities.addElement("c#yellow" + font.getTitle().name);
        int kind = font.category;
        if (kind != 37 && kind != 67 && font.duration > 0) {
            entities.addElement("c#white" + Messages.TIME_LABELS[0]);
            entities.addElement("c#white" + Messages.TIME_LABELS[1]);
        }
        entities.addElement("c#white" + font.getDescription());
        for (int i = 0; i < font.entries.size(); i++) {
            entities.addElement("c#white" + ((TimedTask) font.entries.get(i)).getDescription());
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
                Vector texts = wrap(TextRenderer.titleFont,
                        text, width - 10);

                for (int j = 0; j < texts.size(); j++)
                    groups.add(new EntityGroup(type, (String) texts.elementAt(j)));
            } else {
                kind = font.category;
                // This must match the test above, so that entries 1 and 2 are exactly the two
                // Messages.TIME_LABELS lines that carry a time.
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

                Vector texts = wrap(TextRenderer.defaultFont,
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
    public Vector createItems() {
        ProgressRenderer progress = cursor;
        short x = progress.x;
        short y = progress.y;

        Vector items = new Vector();
        // A single hit region, id 1001, covers the whole cursor area.
        items.addElement(new Item3(1001, x, y, (x + progress.width),
                (y + progress.height), progress, this));
        return items;
    }

    @Override
    public void onItemClick(Item3 item, int x, int y) {
        lastUpdate = Clock.now();
    }

    @Override
    public void paint(Canvas g) {
        drawFrame(g, 0, 0,
                width, height, 314, 0xFF4E1F1F, 0xFF6F2E2E);

        Assets.drawRegion(g, 0x16e, 0, 3.0F, 0.0F, 36);

        beginList(g, cursor);
        for (int i = 0; i < measurables.length; i++) {
            EntityGroup measurable = measurables[i];

            TextRenderer layout;
            String text;
            int y;
            int type = measurable.id;
            if (type != 0) {
                if (type != 2) {
                    if (type != 3) {
                        layout = TextRenderer.defaultFont;
                        text = measurable.name;
                        y = cursor.itemSize * i + 5;
                    } else {
                        layout = TextRenderer.defaultFont;
                        text = (new StringBuilder()).append(measurables[i].name).append(" ").append(TextRenderer
                                .formatTime((font.duration - (int) (Clock.now() - font.startTime)) / 1000)).toString();
                        y = cursor.itemSize * i + 5;
                    }
                } else {
                    layout = TextRenderer.defaultFont;
                    text = (new StringBuilder()).append(measurables[i].name).append(" ").append(TextRenderer
                            .formatTime(font.duration / 1000)).toString();

                    y = cursor.itemSize * i + 5;
                }
            } else {
                layout = TextRenderer.titleFont;
                text = measurable.name;
                y = cursor.itemSize * i + 5;
            }

            TextRenderer.drawString(layout, g, text, 6, y, 0, -1, 0xff000000);
        }

        endList(g);
    }

    @Override
    public void update() {
        cursor.tick();
        // The panel closes itself 5000 ms after lastUpdate; each drawItem call restarts that
        // timer.
        if (Clock.now() - lastUpdate >= 5000L) {
            close();
        }
    }

    /** The text wrapped to width, a line an element. */
    public static Vector wrap(TextRenderer font, String text, int width) {
        return new Vector(java.util.Arrays.asList(TextRenderer.wrapText(font, text, width)));
    }
}
