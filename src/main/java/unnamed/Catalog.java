package unnamed;

/**
 * The game's item definitions by id. The game's data that fills them is not part of the project:
 * each entry starts named by its id.
 */
public class Catalog {

    private static final Catalog instance = new Catalog();

    public NamedValue[] entries = new NamedValue[1000];

    public static Catalog getInstance() {
        return instance;
    }

    private Catalog() {
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new NamedValue();
            entries[i].index = i;
            entries[i].name = "#" + i;
        }
    }
}
