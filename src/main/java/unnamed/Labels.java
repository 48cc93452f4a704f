package unnamed;

/** Label texts; empty unless set. */
public class Labels {
	public static String lower = "", upper = "";
	/** The currency names a coin field (CoinTopUpScreen) puts after an amount, by index. */
	public static String[] texts = {"Vàng", "Bạc", "Xu", "Ngọc"};

	/** The three-field form's texts (Client). */
	public static String title = "Xác thực";
	public static String submit = "Gửi";
	public static String[] fieldLabels = {"Tài khoản:"};
	public static String secondFieldLabel = "Mật khẩu:";
	public static String thirdFieldLabel = "Nhập lại:";
}
