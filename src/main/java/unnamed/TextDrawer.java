package unnamed;

/** The bitmap-text class (TextRenderer) under the name the three-field form draws its labels with. */
public class TextDrawer extends TextRenderer {

    public TextDrawer(java.awt.Font font) {
        super(font);
    }
}
