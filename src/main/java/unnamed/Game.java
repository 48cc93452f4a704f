package unnamed;

/**
 * The game's view of the screen: the one Screen (metrics, frame and tick counts) with what the
 * in-game layers read besides.
 */
public class Game extends Screen {

    public static Game getInstance() {
        return (Game) Screen.current();
    }

    /** Low detail leaves out decoration (a HUD icon, NPC titles). */
    public static boolean lowDetail;

    /** The game view's corner on the screen. */
    public final java.awt.Point view = new java.awt.Point();

    /** The portraits of the player classes (Player.portraitId). */
    public Image[] portraits = new Image[0];

    /** The scale the HUD's panel is composed at. */
    public float getScale() {
        return scale();
    }

    /** Drawn at a UI scale above 1. */
    public boolean isScaled() {
        return Device.getInfo().scaledSize > 1;
    }
}
