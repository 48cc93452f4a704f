package unnamed;

/**
 * The captions of the floating texts (Printer): the fixed texts of types 2/5 and 14 and the
 * prefixes of types 6 to 10 and 12.
 */
public class FloatingTextCaptions {
    public static String type2Text = "Trượt";
    public static String type14Text = "Miễn nhiễm";
    public static String type6Prefix = "+";
    public static String type7Prefix = "Kinh nghiệm +";
    public static String type8Prefix = "Vàng +";
    public static String type9Prefix = "Chí mạng ";
    public static String type10Prefix = "Chí mạng ";
    public static String type12Prefix = "Hồi ";
}
