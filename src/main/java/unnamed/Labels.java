package unnamed;

/** Label texts; empty unless set. */
public class Labels {
	public static String lower = "", upper = "";
}
