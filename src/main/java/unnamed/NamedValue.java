/*
 * Carries a name, a string value and an integer index as public fields.
 */
package unnamed;

public class NamedValue {
	public String name;
	public String value;
	public int index;
}
