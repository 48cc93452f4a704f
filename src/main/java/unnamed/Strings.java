package unnamed;

/**
 * The texts of the settings: the caption of a setting and the text of its stored option.
 */
public class Strings {

    private static final Strings instance = new Strings();

    public static Strings getInstance() {
        return instance;
    }

    /** Notices: one that holds the marker asks for a session refresh; one that holds the prefix
     * replaces the prefixed one shown; counted ones ("Nhận 3 vàng") start with the counter prefix. */
    public static String marker = "[reload]", prefix = "Còn lại", counterPrefix = "Nhận";

    /** The HUD's status lines. */
    public static String timeLeftLabel = "Thời gian còn: ", roundTimeLabel = "Thời gian vòng: ", elapsedLabel = "Đã chơi: ",
            countLabel = "Số lượng: ", scoreLabel = "Điểm: ", separator = ": ",
            noticeText = "Bạn có thông báo mới";
    /** A monster's rank name, rank 1 first. */
    public static String[] rankNames = {"Thường", "Tinh anh", "Thủ lĩnh", "Trùm"};

    /** The parts of s between the separators, empty parts kept. */
    public static String[] split(String s, String separator) {
        return s.split(java.util.regex.Pattern.quote(separator), -1);
    }

    /** The options of setting n: 26 map quality, 27 character quality, 28 game speed, 31 movement. */
    public String[] options(int n) {
        ArrConfig.getInstance();
        switch (n) {
            case 26:
                return QualityLabels.qualityLabels26;
            case 27:
                return QualityLabels.qualityLabels27;
            case 28:
                return SettingsScreen.LATENCY_LABELS;
            default:
                return SettingsScreen.JUMP_FLY_LABELS;
        }
    }

    /** The text of setting n's stored option, or null when the stored index has none. */
    public String getText(int n) {
        String[] options = options(n);
        int i = ArrConfig.getInstance().getByte(n);
        return i >= 0 && i < options.length ? options[i] : null;
    }

    /** The caption of setting n's check label (8: do not show the first-run options again). */
    public String getLabel(int n) {
        return "Không hiện lại lần sau";
    }

    /** The item setting menu's texts (ItemMenu): its two options, the single option of kind 19, the OK button and the titles. */
    public static String[] texts = {"Tắt", "Bật"};

    public static String caption = "Bật";

    public static String hint = "Đồng ý";

    public static String title = "Tùy chọn";

    public static String altTitle = "Tùy chọn";

    /** The board panel's texts. */
    public static String frameTitle = "Nâng cấp";
    public static String boardTitle = "Đặt vật phẩm vào ô";
    public static String firstSlotLabel = "Vật phẩm";
    public static String secondSlotLabel = "Kết quả";
    public static String scorePrefix = "Tỉ lệ: ";
    public static String scoreSuffix = "%";
}
