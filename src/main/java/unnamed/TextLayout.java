package unnamed;

/** The bitmap-text class (TextRenderer) under the name the list dialog draws its rows with. */
public class TextLayout extends TextRenderer {

    public static final TextLayout standard = new TextLayout(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 11));

    public TextLayout(java.awt.Font font) {
        super(font);
    }

    /** Draws s at (x, y): anchor 0 left, 1 right, 2 centred. */
    public static void draw(TextRenderer font, Canvas g, String s, int x, int y, int anchor, int color) {
        drawString(font, g, s, x, y, anchor, color);
    }
}
