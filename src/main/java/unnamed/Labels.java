package unnamed;

/** Label texts; empty unless set. */
public class Labels {
	public static String lower = "", upper = "";
	/** The currency names a coin field (CoinTopUpScreen) puts after an amount, by index. */
	public static String[] texts = {"Vàng", "Bạc", "Xu", "Ngọc"};
}
