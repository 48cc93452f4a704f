package unnamed;

/**
 * A sprite of the scenery that the game view ticks and draws: its extent and texts come from the
 * subclass.
 */
public abstract class SpriteBase extends cbBlock {
    public abstract int getFrameCount();

    public abstract int getMaxFrames();

    public abstract int getSpeed();

    public abstract int getFrameEnd();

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
}
