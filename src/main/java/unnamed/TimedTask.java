package unnamed;

import java.util.Vector;

/**
 * A task that runs for a time, as its info popup (ChatPanel) shows it: a title, a kind, the
 * duration in ms from its start, a description and its sub-tasks.
 */
public class TimedTask {
    public EntityGroup title;
    public int category;
    public int duration;
    public long startTime;
    public String description = "";
    public Vector entries = new Vector();

    public EntityGroup getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
