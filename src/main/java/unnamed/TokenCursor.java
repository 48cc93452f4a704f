package unnamed;

public class TokenCursor {
	public int index;
	public boolean done;
	public int length;
	public TokenCursor(int len) {
		length=len;
	}
	public Token next() {
		Token t= TokenSource.getTokens().tokens[length];
		return t;
	}
	public boolean atEnd() {
		// The end is reached once index hits the limit of the token at position length.
		boolean isEnd= index>=next().limit;
		return isEnd;
	}
	
}
