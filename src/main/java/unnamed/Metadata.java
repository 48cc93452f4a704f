/*
 * Plain holder for a width, height, title and description, with no logic or validation.
 */
package unnamed;

public class Metadata {

    public int width, height;
    public String title;
    public String description;
}
