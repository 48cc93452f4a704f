/*
 * Holds one numbered snapshot entry, marking it invalid at construction when the index is zero or
 * the title equals the game context's current title.
 */
package unnamed;

public class SnapshotRecord {

    public String name;
    public boolean invalid;
    public String description;
    public int index;
    public String title;
    public Snapshot2 snapshot;

    public SnapshotRecord(int index,
            String title,
            String description) {
        // An empty name here does not make the entry invalid, unlike in the four-argument
        // constructor.
        this.name = "";
        this.index = index;
        this.title = title;
        this.description = description;
        if(index == 0 || title.equals(GameContext.getInstance().currentTitle)) {
            this.invalid = true;
        }
    }

    public SnapshotRecord(int index,
            String title,
            String description,
            String name) {

        this.index = index;
        this.title = title;
        this.description = description;
        this.name = name;

        // An empty name also makes the entry invalid here, and the title and name must be
        // non-null.
        if(index == 0 || name.length() == 0 || title.equals(GameContext.getInstance().currentTitle)) {
            invalid = true;
        }

    }

}
