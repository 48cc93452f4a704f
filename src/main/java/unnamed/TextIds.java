package unnamed;

/**
 * Texts of the icon drop-down's notices.
 */
public class TextIds {

    public static final String SLOT_SEVEN_MESSAGE = "Đã chọn mục 7";
    public static final String SLOT_EIGHT_MESSAGE = "Đã chọn mục 8";
}
