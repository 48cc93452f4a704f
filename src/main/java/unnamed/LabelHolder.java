/*
 * Holds a label, empty by default, and a count starting at zero.
 */
package unnamed;

public class LabelHolder {
    public String label = "";

    public int count;
}
