package unnamed;

/**
 * Texts shown to the player.
 */
public class Messages {
    public static String SCHEDULE_FAILED = "Không thể ghi âm.";
    public static String TOO_SHORT = "Đoạn ghi âm quá ngắn.";
}
