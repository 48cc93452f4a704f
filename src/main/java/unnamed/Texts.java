package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";

    public static String buttonText = "Xác nhận";

    public static String titleText = "Nhập mã:";

    /** A colour written as hex RRGGBB ("fff700", opaque) or RRGGBBAA ("00000080"), as ARGB. */
    public static int color(String hex) {
        long v = Long.parseLong(hex, 16);
        return hex.length() == 8 ? (int) (v >>> 8 | (v & 0xFF) << 24) : 0xFF000000 | (int) v;
    }

    public static String BUTTON_LABEL = "Đóng";

    public static String FRAME_TITLE = "Thông báo";

    public static String SUBMIT_LABEL = "Gửi";

    public static String BACK_LABEL = "Trở về";

    public static String TITLE = "Nhập mã:";

    public static String panelTitle = "Đồng ý";

    public static String panelImage = "Chọn giá trị";

    public static String panelText = "Giá trị mới có hiệu lực từ lần sau.";

    public static String title = "Gửi";

    public static String titleValue = "Nhập nội dung:";

    public static String subtitleValue = "Nội dung:";

    public static String footerValue = "Người gửi:";

    public static String suffixText = "";

    public static String LABEL_FORMAT = "Gửi tới: %s";

    /** The format with its %s replaced by arg. */
    public static String format(String format, Object arg) {
        return String.format(format, arg);
    }

    /** GameScreen2's two options and its title (ic[1]). */
    public static String DEFAULT = "Hiệu ứng đầy đủ";

    public static String ALTERNATE = "Hiệu ứng rút gọn";

    public static String[] ic = {"", "Hiệu ứng"};

    /** The quantity chooser's (MainMenuScreen) and the two-option choice's texts. */
    public static String topBufferSource = "Đồng ý";

    public static String lowerBufferSource = "Đóng";

    public static String menuTarget = "Số lượng không hợp lệ.";

    public static String countTitle = "Chọn số lượng";

    public static String countText = "Số:";

    public static String[] optionLabels = {"Tắt", "Bật"};

    public static String okLabel = "Đồng ý";

    public static String optionsTitle = "Tùy chọn";

    /** The amount, transfer and top-up dialogs' texts (MenuScreen3, TopUpScreen). */
    public static String confirmLabel = "Xác nhận";

    public static String cancelLabel = "Hủy";

    public static String invalidAmountMessage = "Số lượng không hợp lệ.";

    public static String insufficientFundsMessage = "Bạn không đủ tiền.";

    public static String footerText = "Nhập số lượng:";

    public static String topUpTitle = "Chuyển";

    public static String topUpFailed = "Chuyển không thành công.";

    public static String nameLabel = "Người nhận:";

    public static String rateLabel = "Phí:";

    public static String amountLabel = "Số lượng:";
}
