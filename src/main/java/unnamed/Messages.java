package unnamed;

/**
 * Texts shown to the player.
 */
public class Messages {
    /** The labels of a timed task's total and remaining time. */
    public static String[] Vb = {"Thời gian:", "Còn lại:"};

    public static String SCHEDULE_FAILED = "Không thể ghi âm.";
    public static String TOO_SHORT = "Đoạn ghi âm quá ngắn.";

    /** The message menu's use button and its checks (ItemMenu). */
    public static String useLabel = "Dùng";

    public static String levelTooLow = "Chưa đủ cấp.";

    public static String powerTooLow = "Chưa đủ sức mạnh.";

    public static String useConfirm = "Cần cấp %s. Dùng vật phẩm này?";
}
