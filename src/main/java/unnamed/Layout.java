package unnamed;

/** An offscreen buffer of a size (ClickableItem builds one over its entries), freed by dispose. */
public class Layout {
    public Image image;

    public Layout(int kind, int width, int height, int count) {
        image = Image.create(width, height);
    }

    public void dispose() {
        if (image != null) image.image.flush();
        image = null;
    }
}
