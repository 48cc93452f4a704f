package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";

    /** The keyboard's enter key (KeyboardScreen key 45), and its caption under alternateKeys. */
    public static String actionLabel = "Xong";
    public static String alternateActionLabel = "Gửi";
}
