package unnamed;

/** The lucky wheel's texts (TitleScreen). */
public class Res {

    /** The wheel's title and its spin button. */
    public static String[] WHEEL_TEXTS = {"Vòng Quay May Mắn", "Quay"};

    public static String creditsLabel = "Lượt quay: ";

    public static String rewardLabel = "Phần thưởng: ";

    public static String levelLabel = "Cấp: ";

    public static String claimLabel = "Nhận";

    public static String spinLabel = "Quay";

    public static String continueLabel = "Tiếp tục";

    /** The slot frame's style (ItemUi.drawSlot). */
    public static int slotStyle = 0;
}
