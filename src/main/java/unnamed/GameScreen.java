package unnamed;

import java.util.Vector;

/**
 * The running game view: the screen under the menus, showing the world (Scene). Its menu button (item 1) opens the system
 * menu (MenuScreen7) on its stack; it keeps the guide's step, the notices and the open tab.
 */
public class GameScreen extends PlayScreen {

    private static GameScreen instance;

    public Vector notifications = new Vector();
    public Object playerData;
    public boolean badgeVisible;
    public int stepIndex = -1, stepState;
    public int tab;
    /** The guide's pointer; flag shows it. */
    public BackgroundCacheLoader pointer = new BackgroundCacheLoader();

    public static GameScreen getInstance() {
        if (instance == null) {
            instance = new GameScreen();
        }
        return instance;
    }

    public GameScreen() {
        setSize(Screen.metrics().width, Screen.metrics().height);
        addButton(width - 50, 4, Texts.menuLabel, this, 1, -7);
    }

    public void push(BackgroundCacheLoader screen) {
        context.push(screen);
    }

    public static void openTab(int tab) {
        getInstance().tab = tab;
    }

    /** The system menu's entries: labels and the action each row runs. */
    public static ArgumentHolder menuEntries() {
        return new ArgumentHolder(0, new short[] {0, 2, 14, 12, 9, 3, 5, 1}, Texts.menuEntries);
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (item.index == 1) {
            context.push(new MenuScreen7(context, menuEntries(), 1));
        }
    }

    /** The world (Scene) moves each tick the view is on top. */
    @Override
    public void update() {
        Scene.getInstance().update();
    }

    @Override
    public void paint(Canvas g) {
        g.setColor(0xFF1E3A22);
        g.fillRect(0, 0, width, height);
        Scene.getInstance().paint(g);
        paintComponents(g);
    }
}
