package unnamed;

import java.util.Vector;

/**
 * The world: the blocks (figures, their effects, drifting sprites) that it ticks and draws, and
 * the particles the effects hand it on each tick, drawn after them. The game view (GameScreen),
 * the bottom screen of the game's stack, ticks and draws it.
 */
public class Scene extends BackgroundCacheLoader {
    private static final Scene instance = new Scene();

    public final Vector blocks = new Vector();
    public final Vector handed = new Vector();
    /** The world is not drawn (figures skip their parts and labels). */
    public boolean hidden;
    /** The image drawn above the player's own figure. */
    public int glyphStyle;
    /** The figure in focus, and the marker drawn above it. */
    public Object screen;
    public Indicator layout = new Indicator();
    /** Pieces may be walked over (a blocking piece then blocks while a board is shown). */
    public boolean walkable;

    public static Scene getInstance() {
        return instance;
    }

    public Scene() {
        setSize(Screen.metrics().width, Screen.metrics().height);
    }

    /** Another screen is shown over the game view. */
    public boolean isCovered() {
        GameScreen view = GameScreen.getInstance();
        return view.context != null && view.context.top() != view;
    }

    /** A particle to draw this tick. */
    public void add(WorldBlock block) {
        handed.addElement(block);
    }

    @Override
    public void update() {
        handed.removeAllElements();
        for (int i = 0; i < blocks.size(); i++) {
            ((WorldBlock) blocks.elementAt(i)).update();
        }
        blocks.removeIf(b -> b instanceof Particle && ((Particle) b).isFinished());
    }

    @Override
    public void paint(Canvas g) {
        for (int i = 0; i < blocks.size(); i++) {
            ((WorldBlock) blocks.elementAt(i)).paint(g);
        }
        for (int i = 0; i < handed.size(); i++) {
            ((WorldBlock) handed.elementAt(i)).paint(g);
        }
    }
}
