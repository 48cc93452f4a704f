package unnamed;

/**
 * The game's shared state that the image loaders touch: the map view and its scale.
 */
public class AppHolder {

    private static final AppHolder instance = new AppHolder();

    /** The map view; the renderer is the same view. */
    public EntryTable map = new EntryTable(), renderer = map;
    public float mapScale = 1.0F;

    public static AppHolder get() {
        return instance;
    }
}
