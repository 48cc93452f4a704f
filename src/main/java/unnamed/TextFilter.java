package unnamed;

/**
 * The type of a shared field of Resources; no line of the program reads a member of it.
 */
public class TextFilter {
}
