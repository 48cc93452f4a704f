/*
 * Holds a version byte and an array of Entry values.
 */
package unnamed;

public class Table
{
    public byte version;
    public Entry[] entries;
}
