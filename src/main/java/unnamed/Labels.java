package unnamed;

/** Labels of the three-field form (Client). */
public class Labels {

    public static String title = "Xác thực";

    public static String submit = "Gửi";

    public static String[] fieldLabels = {"Tài khoản:"};

    public static String secondFieldLabel = "Mật khẩu:";

    public static String thirdFieldLabel = "Nhập lại:";

    /** The currency names after an amount, by index. */
    public static String[] texts = {"Vàng", "Bạc", "Xu", "Ngọc"};
}
