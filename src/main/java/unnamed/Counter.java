/*
 * Holds one public int counter, starting at zero, that callers update directly.
 */
package unnamed;

public class Counter {
    public int count;
}
