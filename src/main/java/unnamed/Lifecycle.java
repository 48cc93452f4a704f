package unnamed;

/**
 * A view's lifecycle as its owner drives it: started once, then drawn at a position.
 */
public interface Lifecycle {

    void onStart();

    void onDraw(int x, int y);
}
