package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";

    public static String buttonText = "Xác nhận";

    public static String titleText = "Nhập mã:";

    /** A colour written as six hex digits, "fff700", as an opaque ARGB value. */
    public static int color(String hex) {
        return 0xFF000000 | Integer.parseInt(hex, 16);
    }
}
