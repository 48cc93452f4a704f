package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";
}
