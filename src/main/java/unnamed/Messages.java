package unnamed;

/**
 * Texts shown to the player.
 */
public class Messages {
    /** The labels of a timed task's total and remaining time. */
    public static String[] Vb = {"Thời gian:", "Còn lại:"};

    public static String SCHEDULE_FAILED = "Không thể ghi âm.";
    public static String TOO_SHORT = "Đoạn ghi âm quá ngắn.";

    /** A connection check's notices. */
    public static String notOpen = "Chưa kết nối tới máy chủ.";
    public static String slowResponse = "Máy chủ phản hồi chậm.";
}
