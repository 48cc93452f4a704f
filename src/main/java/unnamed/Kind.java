package unnamed;

/** The kind of a TextBlock. */
public class Kind {}
