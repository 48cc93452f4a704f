package unnamed;

/**
 * Label texts: the currency names a coin field (CoinTopUpScreen) puts after an amount, by index,
 * and the lower and upper labels (empty unless set).
 */
public class Labels {
	public static String lower = "", upper = "";


    public static String title = "Xác thực";

    public static String submit = "Gửi";

    public static String[] fieldLabels = {"Tài khoản:"};

    public static String secondFieldLabel = "Mật khẩu:";

    public static String thirdFieldLabel = "Nhập lại:";

    /** The currency names after an amount, by index. */

    public static String[] texts = {"Vàng", "Bạc", "Xu", "Ngọc"};
}
