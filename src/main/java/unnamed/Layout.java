package unnamed;

/** An offscreen buffer of a size (ClickableItem builds one over its entries), freed by dispose. */
public class Layout {
    public Image image;
    public int width, height;

    public Layout(int kind, int width, int height, int count) {
        this.width = width;
        this.height = height;
        image = Image.create(width, height);
    }

    public void dispose() {
        if (image != null) image.image.flush();
        image = null;
    }
}
