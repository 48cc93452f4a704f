package unnamed;

/**
 * The game's view of the screen: the one Screen (metrics, frame and tick counts) with what the
 * in-game layers read besides.
 */
public class Game extends Screen {

    public static Game getInstance() {
        return (Game) Screen.current();
    }

    /** Drawn at a UI scale above 1. */
    public boolean isScaled() {
        return scaleLevel > 1;
    }
}
