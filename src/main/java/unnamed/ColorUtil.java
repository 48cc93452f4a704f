package unnamed;

/** Colours written as hex, as the top-up screen reads them (Texts.color). */
public class ColorUtil {

    public static int parseHex(String hex) {
        return Texts.color(hex);
    }
}
