package unnamed;

/** The loaded item templates, by code; VectorFiller loads an item from each code it holds. */
public class Source {
	private static final Source instance = new Source();

	public Item[] entries = new Item[0];

	public static Source open() {
		return instance;
	}
}
