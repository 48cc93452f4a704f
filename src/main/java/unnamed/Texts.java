package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";

    /** The keyboard's enter key (KeyboardScreen key 45), and its caption under alternateKeys. */
    public static String actionLabel = "Xong";
    public static String alternateActionLabel = "Gửi";

    /** A colour written as hex RRGGBB ("fff700", opaque) or RRGGBBAA ("00000080"), as ARGB. */
    public static int color(String hex) {
        long v = Long.parseLong(hex, 16);
        return hex.length() == 8 ? (int) (v >>> 8 | (v & 0xFF) << 24) : 0xFF000000 | (int) v;
    }

    /** An amount with its thousands grouped by dots: 1500 gives "1.500". */
    public static String format(int amount) {
        return String.format(java.util.Locale.forLanguageTag("vi"), "%,d", amount);
    }
}
