/*
 * Mutable holder pairing a name with code and level values, plus an index, status flags and
 * optional renderer and extra attachments.
 */
package unnamed;

public class LangEntry {
    public String name;
    public int code;
    public int level;
    /**
     * Stays -1 when the three-argument constructor is used, since only the four- and five-argument
     * constructors assign it.
     */
    public int index = -1;
    public int count;
    public boolean ready = false;
    public boolean active;
    public TextRenderer painter;
    public LangExtra extra;

    public LangEntry(String name, int code, int level) {
        this.name = name;
        this.code = code;
        this.level = level;
    }

    @Override
    public String toString() {
        // Prints only name, code and level, under the labels a, b and c.
        return "LangLa_gp{" +
                "a='" + name + '\'' +
                ", b=" + code +
                ", c=" + level +
                '}';
    }

    public LangEntry(String name, int code, int level, int index) {
        this.name = name;
        this.code = code;
        this.level = level;
        this.index = index;
    }

    public LangEntry(String name, int code, int level, int index, boolean ready) {
        this.name = name;
        this.code = code;
        this.level = level;
        this.index = index;
        this.ready = ready;
    }
}
