/*
 * Holds an id with optional labels and short values; each constructor sets only the fields it
 * takes, leaving the others null or zero.
 */
package unnamed;

public class ArgumentHolder {
    /**
     * Every constructor leaves this at -1.
     */
    public int selectedIndex = -1;
    public short[] values;
    public String[] labels;
    public int id;
    public int count;

    public ArgumentHolder(int id, String[] labels) {
        this.id = id;
        this.labels = labels;
    }

    public ArgumentHolder(int id, short[] values, String[] labels) {
        this.id = id;
        this.values = values;
        this.labels = labels;
    }

    public ArgumentHolder(int id) {
        this.id = id;
    }
}
