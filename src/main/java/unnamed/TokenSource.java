package unnamed;

/** Holds the current token table that TokenCursor reads. */
public class TokenSource {
	public static TokenSource current = new TokenSource();
	public Token[] tokens = new Token[0];

	public static TokenSource getTokens() {
		return current;
	}
}
