package unnamed;

/** Texts the item descriptions put before a name. */
public class LangText {
	public static String prefix = "Vật phẩm";
}
