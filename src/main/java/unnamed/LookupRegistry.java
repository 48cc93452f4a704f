package unnamed;

/** The loaded ShortLookup tables, by index. */
public class LookupRegistry {
	private static final LookupRegistry instance = new LookupRegistry();

	public ShortLookup[] lookups = new ShortLookup[0];

	public static LookupRegistry getInstance() {
		return instance;
	}
}
