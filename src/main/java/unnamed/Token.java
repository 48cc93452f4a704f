package unnamed;

/** A token whose limit a TokenCursor checks its index against. */
public class Token {
	public int limit;
}
