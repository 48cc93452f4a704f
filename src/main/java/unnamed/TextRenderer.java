package unnamed;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * The bitmap-text class: an instance is a font, the statics draw and measure text with one.
 * Align: 0 left, 1 right, 2 centred on x. A colour of 0 draws no outline.
 */
public class TextRenderer {

    private static final java.awt.Graphics2D measurer = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    public static TextRenderer defaultFont = new TextRenderer(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
    public static TextRenderer titleFont = new TextRenderer(new Font(Font.SANS_SERIF, Font.BOLD, 12));
    /** The HUD's small (buff lines, target titles) and large (the notice in the middle) fonts. */
    public static TextRenderer smallFont = new TextRenderer(new Font(Font.SANS_SERIF, Font.PLAIN, 9));
    public static TextRenderer largeFont = new TextRenderer(new Font(Font.SANS_SERIF, Font.BOLD, 16));

    private static final java.util.Map<String, TextRenderer> derived = new java.util.HashMap<>();

    /** Font face id (the art's numbering): a bold face, one per id. */
    public static TextRenderer face(int id) {
        return cached("face" + id, () -> new Font(id % 2 == 0 ? Font.SANS_SERIF : Font.DIALOG, Font.BOLD, 11));
    }

    /** The face at a pixel size. */
    public static TextRenderer fontForFace(TextRenderer face, float size) {
        return cached(face.font.getFamily() + face.font.getStyle() + "/" + size, () -> face.font.deriveFont(size));
    }

    /** The default face at a pixel size; alternateFont is the title face at that size. */
    public static TextRenderer font(float size) {
        return fontForFace(defaultFont, size);
    }

    public static TextRenderer alternateFont(float size) {
        return fontForFace(titleFont, size);
    }

    private static synchronized TextRenderer cached(String key, java.util.function.Supplier<Font> font) {
        return derived.computeIfAbsent(key, k -> new TextRenderer(font.get()));
    }

    public static TextRenderer hintFont = new TextRenderer(new Font(Font.SANS_SERIF, Font.PLAIN, 9));

    /** The numbered fonts, bold, growing a point every third number: fonts[9] is 12 pt. */
    public static TextRenderer[] fonts = new TextRenderer[20];

    static {
        for (int i = 0; i < fonts.length; i++) {
            fonts[i] = new TextRenderer(new Font(Font.SANS_SERIF, Font.BOLD, 9 + i / 3));
        }
    }

    public final Font font;
    public final int height;
    private final FontMetrics metrics;

    public TextRenderer(Font font) {
        this.font = font;
        this.metrics = measurer.getFontMetrics(font);
        this.height = metrics.getHeight();
    }

    /** Readies text drawing before a worker's task draws (Runner): the default font measures once, loading its glyphs. */
    public static void prepare() {
        getWidth(defaultFont, "0");
    }

    public static int getWidth(TextRenderer f, String s) {
        return f.metrics.stringWidth(s);
    }

    /** The width of the widest line. */
    public static int widest(TextRenderer f, String[] lines) {
        int w = 0;
        for (String s : lines) {
            w = Math.max(w, getWidth(f, s));
        }
        return w;
    }

    public static void drawString(TextRenderer f, Canvas g, String s, int x, int y, int align, int color) {
        drawString(f, g, s, x, y, align, color, 0);
    }

    /** Draws s in the default font. */
    public static void draw(Canvas g, String s, int x, int y, int align, int color) {
        drawString(defaultFont, g, s, x, y, align, color);
    }

    /** Draws s with a one-pixel shadow down and right in the shadow colour. */
    public static void drawShadowed(TextRenderer f, Canvas g, String s, int x, int y, int align, int color, int shadow) {
        drawString(f, g, s, x + 1, y + 1, align, shadow);
        drawString(f, g, s, x, y, align, color);
    }

    /** drawString's name in the floating texts. */
    public static void drawText(TextRenderer f, Canvas g, String s, int x, int y, int align, int color, int outline) {
        drawString(f, g, s, x, y, align, color, outline);
    }

    /** The colour tags and their colours: white, yellow, green and the five elements. */
    static final String[] TAGS = {"white", "yellow", "green", "thuy", "kim", "tho", "moc", "hoa"};
    static final int[] TAG_COLORS = {0xFFFFFFFF, 0xFFFFE000, 0xFF40D040, 0xFF40A0FF, 0xFFD0D0D0, 0xFFC08040,
            0xFF60C060, 0xFFFF5030};

    /** Draws s with its top at y; an outline colour other than 0 draws a one-pixel outline first. */
    public static void drawString(TextRenderer f, Canvas g, String s, int x, int y, int align, int color, int outline) {
        if (s == null) {
            return;
        }
        // a text may start with a colour tag (TagKeys), which sets its colour
        if (s.startsWith("c#")) {
            for (int i = 0; i < TAGS.length; i++) {
                if (s.startsWith(TAGS[i], 2)) {
                    color = TAG_COLORS[i];
                    s = s.substring(2 + TAGS[i].length());
                    break;
                }
            }
        }
        int left = align == 2 ? x - getWidth(f, s) / 2 : align == 1 ? x - getWidth(f, s) : x;
        // The y is the text's middle line, as the frames pass the middle of a 30 px title bar.
        int top = y - f.height / 2;
        if (outline != 0) {
            g.drawString(f, s, left - 1, top, outline);
            g.drawString(f, s, left + 1, top, outline);
            g.drawString(f, s, left, top - 1, outline);
            g.drawString(f, s, left, top + 1, outline);
        }
        g.drawString(f, s, left, top, color);
    }

    /** Breaks s into lines no wider than width, at spaces where it can, and at new lines. */
    public static String[] wrapText(TextRenderer f, String s, int width) {
        List<String> lines = new ArrayList<>();
        for (String para : s.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                String tried = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && getWidth(f, tried) > width) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(tried);
                }
            }
            lines.add(line.toString());
        }
        return lines.toArray(new String[0]);
    }

    /** The parts of s between the separators; trailing empty parts are dropped. */
    public static String[] split(String s, String separator) {
        return s.split(java.util.regex.Pattern.quote(separator));
    }

    /** The template with each "#" replaced by the value: "+# strength" and "5" give "+5 strength". */
    public static String format(String template, String value) {
        return template.replace("#", value);
    }

    /** A number with its thousands grouped: 1234567 gives "1,234,567". */
    public static String formatNumber(int n) {
        return String.format(java.util.Locale.ROOT, "%,d", n);
    }

    /** Seconds as minutes and seconds: 60 gives "1:00", 40 gives "0:40". */
    public static String formatTime(int seconds) {
        return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
    }

    /** An amount in short form with one decimal at most: 1500 gives "1.5K", 2000000 gives "2M". */
    public static String formatAmount(int n) {
        String[] units = {"B", "M", "K"};
        int[] sizes = {1000000000, 1000000, 1000};
        for (int i = 0; i < sizes.length; i++) {
            if (Math.abs((long) n) >= sizes[i]) {
                long tenths = (long) n * 10 / sizes[i];
                return (tenths % 10 == 0 ? String.valueOf(tenths / 10) : tenths / 10 + "." + Math.abs(tenths % 10)) + units[i];
            }
        }
        return String.valueOf(n);
    }

    /** Breaks s at spaces into at most count lines of about equal length (a speech bubble's two lines). */
    public static String[] wrap(String s, int count) {
        List<String> lines = new ArrayList<>();
        int target = (s.length() + count - 1) / count;
        String rest = s.trim();
        while (lines.size() < count - 1 && rest.length() > target) {
            int cut = rest.lastIndexOf(' ', target);
            if (cut <= 0) {
                cut = rest.indexOf(' ', target);
            }
            if (cut <= 0) {
                break;
            }
            lines.add(rest.substring(0, cut));
            rest = rest.substring(cut + 1).trim();
        }
        lines.add(rest);
        return lines.toArray(new String[0]);
    }

    /** Draws s with a black shadow moved by (shadowX, shadowY) and a black outline width pixels wide. */
    public static void drawStyled(TextRenderer f, Canvas g, String s, int x, int y, int align, int color, int width,
            int shadowX, int shadowY) {
        drawString(f, g, s, x + shadowX, y + shadowY, align, 0xFF000000);
        for (int d = width; d > 1; d--) {
            drawString(f, g, s, x - d, y, align, 0xFF000000);
            drawString(f, g, s, x + d, y, align, 0xFF000000);
            drawString(f, g, s, x, y - d, align, 0xFF000000);
            drawString(f, g, s, x, y + d, align, 0xFF000000);
        }
        drawString(f, g, s, x, y, align, color, 0xFF000000);
    }
}
