package unnamed;

public class ArgumentHolder {
    /**
     * Starts at -1. values and names stay null unless a constructor supplies them.
     */
    public int selectedIndex = -1;
    public short[] values;
    public String[] labels;
    public int id;
    public int count;

    public ArgumentHolder(int id, String[] s) {
        this.id = id;
        this.labels = s;
    }

    public ArgumentHolder(int id, short[] s, String[] as) {
        this.id = id;
        this.values = s;
        this.labels = as;
    }

    public ArgumentHolder(int id) {
        this.id = id;
    }
}
