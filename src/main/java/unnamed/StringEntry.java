package unnamed;

/** A named member of a StringList. */
public class StringEntry {
	public String name;
}
