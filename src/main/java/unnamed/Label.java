package unnamed;

import java.util.Vector;

/**
 * A group of option rows (the base's createLabelInfo): state is the chosen row. A row is a check
 * label (a Button of style 0, its id its number in the group) that is on while it is the chosen
 * one; a click on a row chooses it and tells the owner onEvent(id, this, the row's region).
 */
public class Label extends BackgroundCacheLoader {

    public int id;
    public int state;
    public BackgroundCacheLoader owner;
    public Vector rows = new Vector();

    public Label(int id, int state) {
        this.id = id;
        this.state = state;
    }

    /** Makes a row the chosen one: its check label on, the others off. */
    public void select(int row) {
        state = row;
        for (int i = 0; i < rows.size(); i++) {
            ((Button) rows.elementAt(i)).state = (byte) (i == row ? 1 : 0);
        }
    }

    /** A row was clicked (row = its number). */
    @Override
    public void onEvent(int row, Object data, HitRegion source) {
        select(row);
        owner.onEvent(id, this, source);
    }

    public Label(int id) {
        this(id, 0);
    }
}
