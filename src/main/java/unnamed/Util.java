package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;
import java.util.Random;

public class Util {

    public static final Random random = new Random();

    /** The bytes of a resource on the class path, else of a file; null when neither exists. */
    public static byte[] readBytes(String path) throws IOException {
        InputStream in = Util.class.getResourceAsStream("/" + path);
        if (in == null && Files.isRegularFile(Paths.get(path))) in = new FileInputStream(path);
        if (in == null) return null;
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    /** The font that list titles are wrapped in. */
    public static TextRenderer owner = TextRenderer.defaultFont;

    /** The text wrapped to width in the font, one line per element. */
    public static Vector newItemList(TextRenderer font, String text, int width) {
        return new Vector(Arrays.asList(TextRenderer.wrapText(font, text, width)));
    }

    /** A random whole number from min to max, both included. */
    public static int random(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /** An amount with its thousands grouped by dots: 1500000 gives "1.500.000". */
    public static String formatMoney(long amount) {
        return String.format(java.util.Locale.US, "%,d", amount).replace(',', '.');
    }
}
