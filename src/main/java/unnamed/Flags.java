/*
 * One global switch: a static boolean that stays false until set.
 */
package unnamed;

public class Flags {
	public static boolean enabled;

}
