package unnamed;

public class GlyphLayout extends TextLayoutBase {
	/** Kind 72 takes the name from the current session; every other kind takes the font cache's fallback name. */
	@Override
	public String layoutName() {
		// The session is fetched anew on each call, never stored here.
		return kind == 72 ? AppHolder.getSession().theme : this.getFontCache().fallbackName;
	}
}
