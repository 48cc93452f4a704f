package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Vector;

public class Util {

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

    public static void logError(Throwable e) {
        ErrorReporter.report(e);
    }

    /** The distance between two points, rounded down. */
    public static int distance(int x1, int y1, int x2, int y2) {
        return (int) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The point of segment a-b closest to p. */
    public static Bounds3 closestPoint(Bounds3 p, Bounds3 a, Bounds3 b) {
        long dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / (double) len));
        return Bounds3.of((int) Math.round(a.x + t * dx), (int) Math.round(a.y + t * dy));
    }
}
