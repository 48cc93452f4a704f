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
    public static TextRenderer titleFont = TextRenderer.defaultFont;


    /** A random number from 0 to n - 1. */
    public static int random(int n) {
        return random.nextInt(n);
    }

    /** A colour from its hex form: "ff0000" gives 0xFFFF0000, "00000080" (with alpha) 0x80000000. */
    public static int parseColor(String hex) {
        return Texts.color(hex);
    }

    /** Seconds as m:ss: 179 gives "2:59"; a negative count shows as 0:00. */
    public static String formatCountdown(int seconds) {
        seconds = Math.max(0, seconds);
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }

    /** Seconds as h:mm:ss once past the hour, else m:ss. */
    public static String formatClock(int seconds) {
        return seconds >= 3600 ? seconds / 3600 + ":" + (seconds / 60 % 60 < 10 ? "0" : "") + formatCountdown(seconds % 3600)
            : formatCountdown(seconds);
    }

    /** Whole seconds from now until the time (Clock.now() millis), 0 once passed. */
    public static int secondsUntil(long time) {
        return (int) Math.max(0, (time - Clock.now()) / 1000);
    }

    /** The colour of a monster rank's name: 1 white, 2 green, 3 blue, 4 and up orange. */
    public static int rankColor(int rank) {
        return rank <= 1 ? -1 : rank == 2 ? 0xFF33FF33 : rank == 3 ? 0xFF3399FF : 0xFFFF9900;
    }

    /** The text wrapped to width in the font, one line per element. */
    public static Vector newItemList(TextRenderer font, String text, int width) {
        return new Vector(Arrays.asList(TextRenderer.wrapText(font, text, width)));
    }

    /** The distance between two points, rounded down. */
    public static int distance(int x1, int y1, int x2, int y2) {
        return (int) Math.hypot(x2 - x1, y2 - y1);
    }

    /** The point of segment a-b closest to p. */
    public static MapPoint closestPoint(MapPoint p, MapPoint a, MapPoint b) {
        long dx = b.x - a.x, dy = b.y - a.y, len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / (double) len));
        return MapPoint.of((int) Math.round(a.x + t * dx), (int) Math.round(a.y + t * dy));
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
