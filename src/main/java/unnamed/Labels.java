package unnamed;

/**
 * The currency names a coin field (CoinTopUpScreen) puts after an amount, by index.
 */
public class Labels {
    public static String[] texts = {"Vàng", "Bạc", "Xu", "Ngọc"};
}
