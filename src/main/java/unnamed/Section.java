package unnamed;

/**
 * The type of Settings.section; no line of the program reads a member of it.
 */
public class Section {
}
