package unnamed;

/**
 * The game area on the display: its size, and whether it takes input.
 */
public class GameArea {

    public int width, height;
    public boolean enabled;

    public GameArea(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setEnabled(boolean enabled, int width, int height) {
        this.enabled = enabled;
        this.width = width;
        this.height = height;
    }
}
