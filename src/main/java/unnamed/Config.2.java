package unnamed;

/**
 * Fields start as null and zero, and nothing checks or bounds them.
 */
public class Config {
    public String name;
    public int size;
    public int count;
}
