package unnamed;

/**
 * A sprite of the scenery that the game view ticks and draws: its extent and texts come from the
 * subclass.
 */
public abstract class SpriteBase extends WorldBlock {
    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getBottom();

    public abstract int getRight();

    public abstract String getName();

    public abstract String getText();

    public abstract String getDescription();

    public abstract int getImageId();

    public abstract void drawBackground(Canvas context);

    public abstract void draw(Canvas context);

    @Override
    public void paint(Canvas g) {
        drawBackground(g);
        draw(g);
    }

    /** Its width; x is its horizontal centre and y its bottom. */
    public int width;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setPosition(int x, int y) {
        this.x = (short) x;
        this.y = (short) y;
    }
}
