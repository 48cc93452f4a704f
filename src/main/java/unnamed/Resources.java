package unnamed;

/**
 * Every field is static, shared program-wide, and null until something assigns it.
 */
public class Resources {
	
	public static v4 stringFilter;
	public static FlagSource flagSource;
	public static Anchor anchor;
	public static ProgressRenderer cursor;
	public static Emitter emitter;
	public static Lexicon lexicon;
	public static Marker marker;
	public static Emitter palette;
	public static Sprite sprite;
	/** Set back to 1 when every image was downloaded again. */
	public static int count;

	/** The folder number less one that a listed image file is fetched from: its place in the list. */
	public static int indexOf(String file) {
		return Settings.getInstance().files.indexOf(file);
	}

	/** The amount dialog's (HudScreen) texts. */
	public static String confirmCommand = "Xác nhận";

	public static String errorMessage = "Không gửi được yêu cầu.";

	public static String amountPrefix = "Bạn đang có: ";

	public static String descriptionFormat = "Nhập số %s muốn đổi:";
}
