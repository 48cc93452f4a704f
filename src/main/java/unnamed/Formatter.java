package unnamed;

/** Number formatting for labels. */
public class Formatter {
	/** Groups thousands with dots: 1200 gives "1.200". */
	public static String format(long value) {
		String digits = Long.toString(Math.abs(value));
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < digits.length(); i++) {
			if (i > 0 && (digits.length() - i) % 3 == 0) out.append('.');
			out.append(digits.charAt(i));
		}
		return value < 0 ? "-" + out : out.toString();
	}
}
