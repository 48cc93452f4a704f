package unnamed;

/**
 * Texts of the setting of how text is typed (setting 9, TileRenderer.showDialog): SettingChoiceDialog's two
 * options and its title (TITLES[1]). A text table; the hit region of other files' Bounds is HitRegion.
 */
public class Bounds {
    public static String DEFAULT = "Bàn phím của máy";
    public static String ALTERNATE = "Bàn phím trong trò chơi";
    public static String[] TITLES = {"", "Nhập chữ"};
}
