package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";

    public static String defaultTitle = "Thông báo";
    public static String okLabel = "Đồng ý";
    public static String closeLabel = "Đóng";
    public static String valueTitle = "Nhập số";
    public static String valueCaption = "Số lượng:";
    public static String backHint = "Quay lại";
    /** The name of the chat channel's screen. */
    public static String chatChannel = "Kênh chat";

    /** The text with its first "%s" replaced by the value (appended when it has none). */
    public static String format(String text, String value) {
        int at = text.indexOf("%s");
        return at < 0 ? text + " " + value : text.substring(0, at) + value + text.substring(at + 2);
    }
}
