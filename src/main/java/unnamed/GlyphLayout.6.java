package unnamed;

public class GlyphLayout extends TextElement {

	@Override
	public int height() {
        // Only half the descent counts, truncated: ascent 10, descent 5 gives 12.
        return ascent + (descent / 2);
    }

	/**
	 * returns the font name twice, separated by a slash
	 */
	@Override
	public String label() {
		return getFont().name + "/" + getFont().name;
	}

}
