package unnamed;

import java.util.Hashtable;

/** The player's bag: the items it holds, by slot; an empty slot is null. Other containers (a chest...) by name. */
public class Inventory {
    private static final Inventory instance = new Inventory();

    public Item[] items = new Item[0];

    public Hashtable containers = new Hashtable();

    public static Inventory get() {
        return instance;
    }

    /** The items of the container of that name (an item's label names where it came from). */
    public Item[] getContainer(String name) {
        return (Item[]) containers.get(name);
    }
}
