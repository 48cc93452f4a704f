package unnamed;

public class ClampedNode extends ProgressRenderer {
    /** The window the node keeps on the screen; its owner screen sets it. */
    public BackgroundCacheLoader owner;
    /** Added to the point before the clamp; margin and marginY widen the top-left limits. */
    public int offsetX, offsetY, margin, marginY;
    /** A fixed node keeps an offsetY below -10. */
    public boolean fixed;

    public ClampedNode(byte mode, int x, int y, int width, int height, int columns, int rows) {
        super((byte)0, 0, 0, width, height, 1, 1);
    }

    // Keeps the node at least 50 pixels inside the screen edges
    public void clamp(int x, int y) {
        x += this.offsetX;
        y += this.offsetY;

        // The lower bound shrinks by the margin: with margin 10, x is raised to at least 40.
        if (x < 50 - this.margin) {
            x = 50 - this.margin;
        }

        if (x > Screen.metrics().width - 50) {
            x = Screen.metrics().width - 50;
        }

        if (y < 50 - this.marginY) {
            y = 50 - this.marginY;
        }

        if (y > Screen.metrics().height - 50) {
            y = Screen.metrics().height - 50;
        }

        this.owner.setPosition(x, y);
        // After positioning, offsetY of non-fixed nodes is floored at -10, which only affects
        // later clamp calls.
        if (!this.fixed) {
            if (this.offsetY < -10) {
                this.offsetY = -10;
            }
        }

    }
}
