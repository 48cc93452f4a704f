package unnamed;

/** The bet dialog's texts (BetMenu). */
public class Lang {

    public static String close = "Đóng";

    public static String invalidBet = "Số bạc đặt cược không hợp lệ.";
}
