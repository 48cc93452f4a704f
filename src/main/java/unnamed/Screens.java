package unnamed;

/** The sprites a sprite grid (MainMenuScreen) shows, by index. */
public class Screens {

    private static final Screens instance = new Screens();

    public Item[] sprites = new Item[0];

    public static Screens getInstance() {
        return instance;
    }
}
