package unnamed;

/** A font of the bitmap-text class (TextRenderer), under the name the top-up screen and the HUD use. */
public class GameFont extends TextRenderer {

    public GameFont(java.awt.Font font) {
        super(font);
    }
}
