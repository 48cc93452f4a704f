package unnamed;

/** The texts of the sprite setting menu (ItemMenu). */
public class Strings {

    public static String title = "Chế độ hiển thị";

    public static String altTitle = "Hiển thị";

    public static String[] texts = {"Hiện", "Ẩn"};

    public static String caption = "Ẩn";

    public static String hint = "Đồng ý";
}
