package unnamed;

/**
 * A group of option rows (addRow): state is the chosen row; choosing a row sets it and tells the
 * owner with onEvent(id, this, row).
 */
public class Label extends BackgroundCacheLoader {

    public int id;
    public int state;
    /** The rows added so far; the next row's number. */
    public int count;
    public BackgroundCacheLoader owner;

    public Label(int id, int state) {
        this.id = id;
        this.state = state;
    }

    @Override
    public void onItemClick(Item3 row, int x, int y) {
        state = row.index;
        owner.onEvent(id, this, row);
    }
}
