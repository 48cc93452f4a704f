package unnamed;

/**
 * The interface's texts.
 */
public class Texts {

    public static String progressLabel = "Đang tải ";

    /** The keyboard's enter key (KeyboardScreen key 45), and its caption under alternateKeys. */
    public static String actionLabel = "Xong";
    public static String alternateActionLabel = "Gửi";

    /** A colour written as hex RRGGBB ("fff700", opaque) or RRGGBBAA ("00000080"), as ARGB. */
    public static int color(String hex) {
        long v = Long.parseLong(hex, 16);
        return hex.length() == 8 ? (int) (v >>> 8 | (v & 0xFF) << 24) : 0xFF000000 | (int) v;
    }

    public static String defaultTitle = "Thông báo";
    public static String okLabel = "Đồng ý";
    public static String closeLabel = "Đóng";
    public static String valueTitle = "Nhập số";
    public static String valueCaption = "Số lượng:";
    public static String backHint = "Quay lại";
    public static String menuLabel = "Menu";
    public static String gameTitle = "Trò chơi";
    public static String[] menuEntries = {"Tùy chỉnh", "Thông tin", "Hướng dẫn", "Bản đồ", "Chức năng",
            "Trang chủ", "Đăng xuất", "Thoát"};
    public static String exitPrompt = "Bạn có muốn thoát trò chơi?";
    public static String logoutPrompt = "Bạn có muốn đăng xuất?";
    public static String resetPrompt = "Bạn có muốn chơi lại từ đầu?";
    public static String nameLabel = "Tên: ";
    public static String infoLabel = "Thông tin: ";
    public static String levelLabel = "Cấp ";
    public static String titleLabel = "Danh hiệu: ";
    public static String infoTitle = "Thông tin";
    public static String listTitle = "Danh sách";
    public static String guideTitle = "Hướng dẫn";
    public static String gameMenuTitle = "Chức năng";
    public static String worldTitle = "Bản đồ";

    public static String getHeaderText() {
        return gameTitle;
    }

    public static String rankingTitle = "Bảng xếp hạng";
    public static String toolbarText = "Phần thưởng";
    public static String secondaryScreenText = "Lịch sử";
    public static String codecText = "Làm mới";
    public static String rankHeader = "Hạng";
    public static String nameHeader = "Tên";
    public static String primaryHeader = "Điểm";
    public static String secondaryHeader = "Trận";
    public static String secondarySuffix = "";

    /** The number with its thousands grouped by dots: 1234567 gives "1.234.567". */
    public static String formatNumber(long value) {
        return String.format(java.util.Locale.ROOT, "%,d", value).replace(',', '.');
    }

    public static String helpLabel = "Trợ giúp";
    public static String cancelLabel = "Hủy";

    public static String noticeText = "Máy chủ sẽ bảo trì trong ít phút. Xin hãy thoát trò chơi trước giờ bảo trì để"
            + " không mất dữ liệu. Cảm ơn bạn đã ủng hộ.";

    /** A notice's first line with its flag's tag in front. */
    public static String highlight(String line, String tag) {
        return tag + line;
    }

    /** The tag a notice flag shows: its number in brackets. */
    public static String label(int flag) {
        return "[" + flag + "] ";
    }

    public static String boardTitle = "Cao thủ";
    public static String[] categoryOptions = {"Cấp độ", "Tài phú", "Sức mạnh", "Bang hội"};
    public static String statusHeader = "Trạng thái";
    public static String titleText = "Kết bạn", subtitleText = "Thông tin", footerText = "Nhắn tin";

    /** The name of the chat channel's screen. */
    public static String chatChannel = "Kênh chat";

    /** The text with its first "%s" replaced by the value (appended when it has none). */
    public static String format(String text, String value) {
        int at = text.indexOf("%s");
        return at < 0 ? text + " " + value : text.substring(0, at) + value + text.substring(at + 2);
    }

    public static String buttonText = "Xác nhận";

    public static String giftCodeLabel = "Nhập mã:";

    public static String BUTTON_LABEL = "Đóng";

    public static String FRAME_TITLE = "Thông báo";

    public static String SUBMIT_LABEL = "Gửi";

    public static String BACK_LABEL = "Trở về";

    public static String TITLE = "Nhập mã:";

    public static String panelButtonLabel = "Đồng ý";

    public static String panelTitle = "Chọn giá trị";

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

    /** Shown when a key slot is given text that does not start with a letter. */
    public static String notLetter = "Chỉ được nhập chữ cái.";

    /** The item sheets' tabs (the panel, the bag) and their action button. */
    public static String firstHeader = "Nâng cấp", secondHeader = "Túi đồ", buttonLabel = "Thực hiện";

    /** The feed panel's texts (SlotMenu): top line, result line, empty result slot, warning, grid labels by column parity. */
    public static String topLabel = "Đặt nguyên liệu vào ô", resultLabel = "Kết quả:", slotHint = "Kết quả",
            warning = "Thiếu nguyên liệu";
    public static String[] columnLabels = {"", ""};

    /** The transfer form's texts (TopUpScreen). */
    public static String topUpTitle = "Chuyển";

    public static String topUpFailed = "Chuyển không thành công.";

    public static String rateLabel = "Phí: ";

    public static String amountLabel = "Số lượng: ";

    /** The amount dialog's texts (AmountDialog). */
    public static String confirmLabel = "Xác nhận";

    public static String invalidAmountMessage = "Số lượng không hợp lệ.";

    public static String insufficientFundsMessage = "Bạn không đủ tiền.";

    public static String amountPrompt = "Nhập số lượng:";

    /** The sprite grid's title (MainMenuScreen). */
    public static String spritesTitle = "Hình ảnh";

    /** The action buttons of an item's panel (ItemActionPanel) and its popup (MenuScreen4): use, use all, equip. */
    public static String actionKey = "Sử dụng", multiActionKey = "Dùng hết", altActionKey = "Trang bị";

    /** The item panels' titles and captions. */
    public static String[] rows = {"Nâng cấp", "Ghép", "Tách"};
    public static String labels = "Hành trang";
    public static String leftCaption = "Đóng";
    public static String caption = "Thực hiện";
    public static String[] headers = {"Trang 1", "Trang 2"};

    /** A number held as text (a balance) with its thousands grouped as formatNumber does; any other text as it is. */
    public static String formatText(String s) {
        try {
            return formatNumber(Long.parseLong(s));
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /** The shop's buy panel. */
    public static String buyText = "Mua";
    public static String closeText = "Đóng";
    public static String priceLabel = "Giá:";
    public static String quantityLabel = "Số lượng:";
    public static String totalLabel = "Tổng:";
    public static String balanceLabel = "Có:";
    public static String notEnoughText = "Không đủ";
    public static String[] names = {"vàng", "ngọc", "xu", "bạc", "điểm"};

    /** The item panels' titles by panel (6 the extract panel, 8 the combine panel), and the combine panel's texts. */
    public static String[] titles = {"", "", "", "", "", "", "Tách vật phẩm", "", "Ghép vật phẩm"};
    public static String helpText = "Hướng dẫn";
    public static String confirmText = "Bạn có chắc muốn ghép?";
    public static String headingText = "Chọn vật phẩm chính";
    public static String noItemText = "Chưa có vật phẩm";
    public static String activeText = "Đang ghép...";
    public static String idleText = "Đặt nguyên liệu";
    public static String[] slotCaptions = {"Vật phẩm"};


    /** The notices an icon drop-down shows when its seventh or eighth entry is picked. */
    public static String SLOT_SEVEN_MESSAGE = "Đã chọn mục 7.";
    public static String SLOT_EIGHT_MESSAGE = "Đã chọn mục 8.";

    /** The reload button of ButtonScreen's menu. */
    public static String reloadLabel = "Tải lại";
}
