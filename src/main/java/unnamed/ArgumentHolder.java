package unnamed;

public class ArgumentHolder {
    /**
     * Starts at -1. values and names stay null unless a constructor supplies them.
     */
    public int index = -1;
    public short[] values;
    public String[] names;
    public int id;
    public int count;

    public ArgumentHolder(int id, String[] s) {
        this.id = id;
        this.names = s;
    }

    public ArgumentHolder(int id, short[] s, String[] as) {
        this.id = id;
        this.values = s;
        this.names = as;
    }

    public ArgumentHolder(int id) {
        this.id = id;
    }
}
