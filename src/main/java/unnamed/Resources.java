package unnamed;

/**
 * Every field is static, shared program-wide, and null until something assigns it.
 */
public class Resources {
	
	public static TextFilter stringFilter;
	public static KeyCatcher flagSource;
	public static Anchor anchor;
	public static Scroller cursor;
	public static Emitter emitter;
	public static Lexicon lexicon;
	public static Marker marker;
	public static Emitter palette;
	public static Sprite sprite;
	/** Set back to 1 when every image was downloaded again. */
	public static int count;
	/** The loading bar's fill and its frame. */
	public static Image progressFill = Assets.loadImage("progress_fill");
	public static Image progressFrame = Assets.loadImage("progress_frame");

	/** The currency names a coin field (CoinAmountField) and the HUD put after an amount, by index. */
	public static String[] labels = {"Vàng", "Bạc", "Xu", "Ngọc"};

	/** The download settings: Settings' shared instance. */
	public static Settings getStorage() {
		return Settings.current;
	}

	/** The folder number less one that a listed image file is fetched from: its place in the list. */
	public static int indexOf(String file) {
		return getStorage().files.indexOf(file);
	}

    // The item descriptions of ItemDescriptionPanel: a name line, then the text.
    public static String introText = "Túi đồ\n", introDescription = "Chứa vật phẩm của nhân vật.";
    public static String part = "Mảnh ghép\n", partText = "Ghép đủ mảnh để đổi quà.";
    public static String subtitle2 = "Thẻ nhiệm vụ\n", subtitle2Text = "Dùng để nhận thêm nhiệm vụ.";
    public static String icon291 = "Bùa may mắn\n", icon291Text = "Tăng may mắn trong một giờ.";
    public static String icon292 = "Mảnh ghép 2\n", icon293 = "Thẻ nhiệm vụ 2\n", icon294 = "Bùa may mắn 2\n";
    public static String icon295 = "Mảnh ghép 3\n", icon296 = "Thẻ nhiệm vụ 3\n", icon297 = "Bùa may mắn 3\n";
    public static String icon298 = "Mảnh ghép 4\n", icon299 = "Thẻ nhiệm vụ 4\n", icon300 = "Bùa may mắn 4\n";

	/** The amount dialog's (HudScreen) texts. */
	public static String confirmCommand = "Xác nhận";

	public static String errorMessage = "Không gửi được yêu cầu.";

	public static String amountPrefix = "Bạn đang có: ";

	public static String descriptionFormat = "Nhập số %s muốn đổi:";

	/** The quantity chooser's texts (MainMenuScreen): confirm and close, the out-of-range message, the title and the count label. */
	public static String topBufferSource = "Đồng ý", lowerBufferSource = "Đóng", invalidCountMessage = "Số lượng không hợp lệ.";
	public static String titleText = "Chọn số lượng", countText = "Số:";

	/** The two-option choice's title (MainMenuScreen). */
	public static String choiceTitle = "Tùy chọn";

	/** Drops the downloaded images decoded so far, so they are decoded again when next drawn. */
	public static void reload() {
		ResourceCache.images.clear();
	}
}
