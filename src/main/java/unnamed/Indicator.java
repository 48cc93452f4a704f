package unnamed;

/** The marker drawn above the figure the player has in focus: a small solid square. */
public class Indicator {
    public int x;
    public int y;

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void draw(Canvas g, int dx, int dy) {
        g.setColor(0xFFFFE000);
        g.fillRect(x + dx - 3, y + dy - 6, 6, 6);
    }

    /** The ticks the marker stays up as an effect over a slot: update counts them down, and at 0 it is finished. */
    public int remaining;

    public void update() {
        if (remaining > 0) {
            remaining--;
        }
    }

    public boolean isFinished() {
        return remaining <= 0;
    }
}
