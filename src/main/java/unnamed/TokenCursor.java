/*
 * Reads the shared token at position length; atEnd is true once index reaches that token's limit.
 */
package unnamed;

public class TokenCursor {
	public int index;
	public boolean done;
	public int length;
	public TokenCursor(int len) {
		length=len;
	}
	public Token next() {
		return TokenSource.getTokens().tokens[length];
	}
	public boolean atEnd() {
		return index>=next().limit;
	}
	
}
