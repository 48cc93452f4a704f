package unnamed;

/**
 * Label texts: the currency names a coin field (CoinTopUpScreen) puts after an amount, by index,
 * and the lower and upper labels (empty unless set).
 */
public class Labels {
	public static String lower = "", upper = "";
    public static String[] texts = {"Vàng", "Bạc", "Xu", "Ngọc"};
}
