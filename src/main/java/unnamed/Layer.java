package unnamed;

/**
 * A layer drawn at its corner: the one a session draws on (BASE), the HUD's layers.
 */
public class Layer {

    public static final Layer BASE = new Layer();

    public int x, y;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /** Draws the layer with the canvas origin at its corner; the base layer holds nothing of its own. */
    public void render(Canvas g) {
    }
}
