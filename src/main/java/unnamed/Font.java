package unnamed;

/** The account dialog's fonts: a TextRenderer (the bitmap-text class) under the name it uses. */
public class Font extends TextRenderer {

    public static final Font labelFont = new Font(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 11));

    public static final Font hintFont = new Font(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9));

    public static final Font messageFont = new Font(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 11));

    public Font(java.awt.Font font) {
        super(font);
    }

}
