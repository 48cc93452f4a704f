package unnamed;

/** The world map the system menu opens: one instance, shown from its offset with a close key. */
public class WorldScreen extends ScreenView {

    private static WorldScreen instance;

    public int offsetX, offsetY;

    public static WorldScreen getInstance() {
        if (instance == null) {
            instance = new WorldScreen();
        }
        return instance;
    }

    public WorldScreen() {
        super(Texts.worldTitle, null);
    }

    /** Puts the view back at its corner. */
    public void reset() {
        setPosition(offsetX, offsetY);
    }

    /** Centres the view on the screen. */
    public void load() {
        setPosition((Screen.metrics().width - width) / 2, (Screen.metrics().height - height) / 2);
    }
}
