package unnamed;

/**
 * A sprite's image placed at (x, y), its top-left corner, with its bounds and an animation
 * tick that advance() moves on.
 */
public class SpriteData extends Segment {
    public int imageId;
    public int frame;

    public SpriteData(int imageId, int x, int y, int frame) {
        this.imageId = imageId;
        this.frame = frame;
        setFrame(x, y);
    }

    public Image getImage() {
        return Assets.loadImage(imageId);
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getRight() {
        Image img = getImage();
        return x + (img == null ? 0 : img.width);
    }

    public int getBottom() {
        Image img = getImage();
        return y + (img == null ? 0 : img.height);
    }

    public void advance() {
        frame++;
    }

    public void drawAt(Canvas g, int dx, int dy) {
        Assets.drawRegion(g, imageId, 0, x + dx, y + dy, 20);
    }
}
