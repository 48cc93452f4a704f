package unnamed;

/**
 * A view's lifecycle as its owner drives it: started once, then drawn at a position; a
 * libGDX-style screen (BaseScreen) steps a frame delta seconds long and draws the frame. Each
 * implementer overrides the hooks its owner calls.
 */
public interface Lifecycle {

    default void onStart() {
    }

    default void onDraw(int x, int y) {
    }

    default void update(float delta) {
    }

    default void drawFrame() {
    }
}
