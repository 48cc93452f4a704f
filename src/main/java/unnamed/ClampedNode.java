package unnamed;

public class ClampedNode extends ProgressRenderer {
    public Bounds defaults;

    public ClampedNode(byte mode, int x, int y, int width, int height, int columns, int rows) {
        super((byte)0, 0, 0, width, height, 1, 1);
    }

    // Keeps the node at least 50 pixels inside the screen edges
    @Override
    public void clamp(int x, int y) {
        x += this.defaults.offsetX;
        y += this.defaults.offsetY;

        // The lower bound shrinks by the margin: with margin 10, x is raised to at least 40.
        if (x < 50 - this.defaults.margin) {
            x = 50 - this.defaults.margin;
        }

        if (x > Limits.getScreen().width - 50) {
            x = Limits.getScreen().width - 50;
        }

        if (y < 50 - this.defaults.marginY) {
            y = 50 - this.defaults.marginY;
        }

        if (y > Limits.getScreen().height - 50) {
            y = Limits.getScreen().height - 50;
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
