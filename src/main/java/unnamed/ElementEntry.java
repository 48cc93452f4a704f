package unnamed;

/**
 * An element a grid holds as its current entry.
 */
public class ElementEntry {
}
