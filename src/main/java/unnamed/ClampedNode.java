package unnamed;

public class ClampedNode extends Scroller {
    public Bounds defaults;
    /** The window the node keeps on the screen; its owner screen sets it. */
    public BackgroundCacheLoader owner;

    /** The clamp's settings; the clamped point moves the owner. */
    public class Bounds {
        /** Added to the point before the clamp; margin and marginY widen the top-left limits. */
        public int offsetX, offsetY, margin, marginY;
        /** A fixed node keeps an offsetY below -10. */
        public boolean fixed;

        public void setPosition(int x, int y) {
            owner.setPosition(x, y);
        }
    }

    public ClampedNode(byte mode, int x, int y, int width, int height, int columns, int rows) {
        super((byte)0, 0, 0, width, height, 1, 1);
        defaults = new Bounds();
    }

    // Keeps the node at least 50 pixels inside the screen edges
    public void clamp(int x, int y) {
        x += this.defaults.offsetX;
        y += this.defaults.offsetY;

        // The lower bound shrinks by the margin: with margin 10, x is raised to at least 40.
        if (x < 50 - this.defaults.margin) {
            x = 50 - this.defaults.margin;
        }

        if (x > Screen.metrics().width - 50) {
            x = Screen.metrics().width - 50;
        }

        if (y < 50 - this.defaults.marginY) {
            y = 50 - this.defaults.marginY;
        }

        if (y > Screen.metrics().height - 50) {
            y = Screen.metrics().height - 50;
        }

        this.defaults.setPosition(x, y);
        // After positioning, offsetY of non-fixed nodes is floored at -10, which only affects
        // later clamp calls.
        if (!this.defaults.fixed) {
            if (this.defaults.offsetY < -10) {
                this.defaults.offsetY = -10;
            }
        }

    }
}
