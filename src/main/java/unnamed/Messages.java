package unnamed;

/**
 * Texts shown to the player.
 */
public class Messages {
    /** The labels of a timed task's total and remaining time. */
    public static String[] TIME_LABELS = {"Thời gian:", "Còn lại:"};

    public static String SCHEDULE_FAILED = "Không thể ghi âm.";
    public static String TOO_SHORT = "Đoạn ghi âm quá ngắn.";

    /** An item panel's notice when its main item or materials are missing, before the needed item's name. */
    public static String NOTICE = "Cần có ";

    /** An item panel's notices: no main item picked, no materials, the picked option at its cap. */
    public static String noTarget = "Hãy chọn vật phẩm chính.";
    public static String emptySelection = "Chưa chọn nguyên liệu.";
    public static String limitReached = "Chỉ số đã đạt tối đa.";
    /** The recycling panel's texts: a request is out; the confirm of a recycling, # is its detail. */
    public static String READY_LABEL = "Đang xử lý, hãy chờ.";
    public static String ERROR_FORMAT = "Phân giải vật phẩm này sẽ nhận #. Đồng ý?";

    /** The message menu's use button and its checks (ItemMenu). */
    public static String useLabel = "Dùng";

    public static String levelTooLow = "Chưa đủ cấp.";

    public static String powerTooLow = "Chưa đủ sức mạnh.";

    public static String useConfirm = "Cần cấp %s. Dùng vật phẩm này?";

    /** A connection check's notices. */
    public static String notOpen = "Chưa kết nối tới máy chủ.";
    public static String slowResponse = "Máy chủ phản hồi chậm.";
}
