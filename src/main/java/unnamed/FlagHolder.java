/*
 * Mutable holder of five flags and a count; support check returns false.
 */
package unnamed;

public class FlagHolder {
	public static boolean isSupported() {
		return false;
	}
	
	public boolean flagOne;
	
	public boolean flagTwo;
	
	public int count;
	
	public boolean flagThree;
	
	public boolean flagFour;
	
	public boolean flagFive;
}
