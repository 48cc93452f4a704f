/*
 * Plain data holder pairing a name and text with an integer weight.
 */
package unnamed;

public class LabelInfo {
    public String name;
    public String text;
    public int weight;
}
