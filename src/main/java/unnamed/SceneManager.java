package unnamed;

/**
 * What loading hands over to: a screen waiting to be shown (built while loading ran), shown by
 * flush; else refresh lays the game view out again.
 */
public class SceneManager {

    private static final SceneManager instance = new SceneManager();

    public BackgroundCacheLoader pendingScreen;

    public static SceneManager getInstance() {
        return instance;
    }

    /** Shows the waiting screen on the stack in the window. */
    public static void flush() {
        if (instance.pendingScreen != null) {
            GameContext.getInstance().current.push(instance.pendingScreen);
        }
    }

    public void refresh() {
        Session.active.refresh();
    }
}
