package unnamed;

/** The player's bag: the items it holds, by slot; an empty slot is null. */
public class Inventory {
    private static final Inventory instance = new Inventory();

    public Item[] items = new Item[0];

    public static Inventory get() {
        return instance;
    }
}
