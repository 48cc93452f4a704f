/*
 * Builds a scrollable info popup for a TimedTask. The constructor collects raw strings (title,
 * optionally two time labels, the task description and each entry's description), wraps them to
 * the panel width and tags each wrapped line with a type. paint draws the lines, appending the
 * total duration to type 2 lines and the live remaining time to type 3 lines. One hit region
 * covers the scroller; each tap refreshes lastUpdate, and update closes the panel once 5000 ms
 * pass without one.
 */
package unnamed;

import java.util.Vector;

/**
 * An info popup for a timed task: its title, total and remaining time and descriptions; it closes
 * itself 5 s after the last tap.
 */
public class ChatPanel extends BackgroundCacheLoader {
    public TimedTask task;
    /**
     * Time of creation or of the last tap; update measures the auto-close delay from it.
     */
    public long lastUpdate;
    /**
     * Wrapped lines in draw order; id holds the line type and name holds the text.
     */
    public EntityGroup[] lines;
    public Scroller cursor;

    public ChatPanel(int x, int y, ScreenStack frame, TimedTask task) {
        super();
        this.context = frame;
        this.task = task;
        setPosition(x, y);
        lastUpdate = Clock.now();

        Vector entities = new Vector();
        entities.addElement("c#yellow" + task.getTitle().name);
        int category = task.category;
        // Categories 37 and 67, and tasks without a positive duration, get no time lines, so the
        // description becomes entry 1.
        if (category != 37 && category != 67 && task.duration > 0) {
            entities.addElement("c#white" + Messages.TIME_LABELS[0]);
            entities.addElement("c#white" + Messages.TIME_LABELS[1]);
        }
        entities.addElement("c#white" + task.getDescription());
        for (int i = 0; i < task.entries.size(); i++) {
            entities.addElement("c#white" + ((TimedTask) task.entries.get(i)).getDescription());
        }
        // Sets the width before wrapping, which uses width - 10 (140 px); only the height may
        // shrink later.
        setSize(150, 62);

        // line types: 0 title, 1 plain text, 2 with total duration, 3 with remaining time
        Vector groups = new Vector();
        for (int i = 0; i < entities.size(); i++) {
            String text = String.valueOf(entities.elementAt(i));
            int type;
            // The type depends on the raw entry index i, not on the count of wrapped lines, so a
            // title that wraps onto several lines does not shift which entries carry times.
            if (i == 0) {
                type = 0;
                Vector texts = wrap(TextRenderer.titleFont,
                        text, width - 10);

                for (int j = 0; j < texts.size(); j++)
                    groups.add(new EntityGroup(type, (String) texts.elementAt(j)));
            } else {
                category = task.category;
                // This must match the test above, so that entries 1 and 2 are exactly the two
                // Messages.TIME_LABELS lines that carry a time.
                if (category != 37 && category != 67 && task.duration > 0) {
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

        lines = new EntityGroup[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            lines[i] = (EntityGroup) groups.elementAt(i);
        }
        // Fewer than four wrapped lines get the shorter height; this must come before the Scroller
        // is built, because the Scroller takes height - 10 (52 or 39 px).
        if (lines.length < 4) {
            setSize(150, 49);
        }

        cursor = new Scroller((byte) 1, 0, 5, width,
                height - 10, 13, lines.length);
    }

    @Override
    public Vector createItems() {
        short x = cursor.x;
        short y = cursor.y;

        Vector items = new Vector();
        // A single region with id 1001 spans the scroller, so any tap inside it reaches
        // onItemClick.
        items.addElement(new HitRegion(1001, x, y, (x + cursor.width),
                (y + cursor.height), cursor, this));
        return items;
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        // Each tap restarts the 5 s auto-close timer.
        lastUpdate = Clock.now();
    }

    @Override
    public void paint(Canvas g) {
        drawFrame(g, 0, 0,
                width, height, 314, 0xFF4E1F1F, 0xFF6F2E2E);

        Assets.drawRegion(g, 0x16e, 0, 3.0F, 0.0F, 36);

        beginList(g, cursor);
        for (int i = 0; i < lines.length; i++) {
            EntityGroup line = lines[i];

            TextRenderer font;
            String text;
            int y;
            int type = line.id;
            if (type != 0) {
                if (type != 2) {
                    if (type != 3) {
                        font = TextRenderer.defaultFont;
                        text = line.name;
                        // Row i is drawn at itemSize * i + 5.
                        y = cursor.itemSize * i + 5;
                    } else {
                        font = TextRenderer.defaultFont;
                        text = (new StringBuilder()).append(lines[i].name).append(" ").append(TextRenderer
                                .formatTime((task.duration - (int) (Clock.now() - task.startTime)) / 1000)).toString();
                        y = cursor.itemSize * i + 5;
                    }
                } else {
                    font = TextRenderer.defaultFont;
                    text = (new StringBuilder()).append(lines[i].name).append(" ").append(TextRenderer
                            .formatTime(task.duration / 1000)).toString();

                    y = cursor.itemSize * i + 5;
                }
            } else {
                font = TextRenderer.titleFont;
                text = line.name;
                y = cursor.itemSize * i + 5;
            }

            TextRenderer.drawString(font, g, text, 6, y, 0, -1, 0xff000000);
        }

        endList(g);
    }

    @Override
    public void update() {
        cursor.tick();
        // Runs on every update after the scroller ticks, closing the panel 5000 ms after creation
        // or the last tap.
        if (Clock.now() - lastUpdate >= 5000L) {
            close();
        }
    }

    /** The text wrapped to width, a line an element. */
    public static Vector wrap(TextRenderer font, String text, int width) {
        // Puts wrapText's array into a Vector, the form the constructor's loops read with
        // elementAt.
        return new Vector(java.util.Arrays.asList(TextRenderer.wrapText(font, text, width)));
    }
}
