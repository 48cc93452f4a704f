package unnamed;

/**
 * A tile's label laid out in a font: scale is the width the label takes, in pixels, so that a
 * tile sized by it holds the label.
 */
public class Atlas {
    public final float scale;

    private Atlas(float scale) {
        this.scale = scale;
    }

    public static Atlas load(int index, TextRenderer font, String label) {
        return new Atlas(TextRenderer.getWidth(font, label));
    }
}
