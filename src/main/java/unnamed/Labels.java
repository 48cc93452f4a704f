package unnamed;

/** Label texts; empty unless set. */
public class Labels {
	public static String lower = "", upper = "";

	/** The three-field form's texts (Client). */
	public static String title = "Xác thực";
	public static String submit = "Gửi";
	public static String[] fieldLabels = {"Tài khoản:"};
	public static String secondFieldLabel = "Mật khẩu:";
	public static String thirdFieldLabel = "Nhập lại:";

	/** What a score board with no entries shows. */
	public static String emptyList = "Chưa có ai";
}
