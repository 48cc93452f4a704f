/*
 * Creates arrays whose element type is chosen at runtime through reflection.
 */
package unnamed;

import java.lang.reflect.Array;

public final class ArrayFactory {
	public static Object newArray(Class componentType, int length) {
		return Array.newInstance(componentType, length);
	}

}
