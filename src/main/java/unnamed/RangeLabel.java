package unnamed;

import java.util.Vector;

public class RangeLabel {
	public String[] labels = new String[2];
	public String[] names;
	public long minValue;			// floor of range. negative means unbounded floor
	public long maxValue;			// ceiling of range. negative means unbounded ceiling
	public Vector lowers = new Vector();
	public Vector uppers = new Vector();

	/**
	 * A negative bound is left out, and " - " appears only when both are present, so both negative
	 * gives "". Example: min 5, max 10 gives lower + "5 - " + upper + "10".
	 */
	public String describe() {
		String minValueText = minValue >= 0 ? Labels.lower + Formatter.format(minValue) : "";
		String maxValueText = maxValue >= 0 ? Labels.upper + Formatter.format(maxValue) : "";
		return (minValue >= 0 && maxValue >= 0 ? minValueText + " - " : minValueText) + maxValueText;
	}
}
