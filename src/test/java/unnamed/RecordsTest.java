/*
 * Tests small value classes by setting their public fields and checking describe, clone and bound
 * methods. Several tests write static state (Labels, TokenSource.current, Screen.metrics) and
 * leave it changed.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class RecordsTest {
	@Test
	public void rangeLabelLeavesOutNegativeBounds() {
		Labels.lower = "from ";
		Labels.upper = "to ";
		RangeLabel r = new RangeLabel();
		r.minValue = 5;
		r.maxValue = 1200;
		// 1200 is grouped as "1.200", and both bounds are joined by " - ".
		assertEquals("from 5 - to 1.200", r.describe());
		r.minValue = -1;
		// A negative bound drops its part and the separator; with both negative the text is empty.
		assertEquals("to 1.200", r.describe());
		r.maxValue = -1;
		assertEquals("", r.describe());
	}

	@Test
	public void textBlockDescribeAndCopy() {
		TextBlock b = new TextBlock();
		b.text = " Sword ";
		// The text is trimmed.
		assertEquals("Sword", b.describe());
		b.suffix = "+3";
		b.parts = new String[] {"x"};
		b.enabled = true;
		assertEquals("Sword (+3)", b.describe());
		TextBlock c = (TextBlock) b.clone();
		assertEquals("Sword (+3)", c.describe());
		// The clone shares the parts array but has enabled reset to false.
		assertSame(b.parts, c.parts);
		assertFalse(c.enabled);
	}

	@Test
	public void tokenCursorEndsAtItsTokensLimit() {
		Token t = new Token();
		t.limit = 2;
		TokenSource.current.tokens = new Token[] {new Token(), t};
		// Index 1 picks tokens[1] from the current source.
		TokenCursor c = new TokenCursor(1);
		assertSame(t, c.next());
		c.index = 1;
		assertFalse(c.atEnd());
		c.index = 2;
		// With limit 2, index 2 is the end.
		assertTrue(c.atEnd());
	}

	@Test
	public void chunkSource2WrapsItsTitleToTheScreen() {
		java.util.Vector v = new java.util.Vector();
		Screen.metrics().width = 200;
		TitledListSource c = new TitledListSource(v, "a long title that needs more than one line", (byte) 3);
		assertEquals(3, c.kind);
		assertSame(v, c.entries);
		// With screen width 200 the title wraps into several lines, each no wider than 80 in the
		// title font.
		assertTrue(c.items.size() > 1);
		for (Object line : c.items) assertTrue(TextRenderer.getWidth(Util.titleFont, (String) line) <= 80);
	}

	@Test
	public void dimensionsBoundsAroundTheCentre() {
		Dimensions d = new Dimensions(10, 5);
		d.centerX = 20;
		d.centerY = 10;
		// Half the width 10 is 5, giving 15 to 25; half the height 5 is 2 in integer division,
		// giving 8 to 12.
		assertEquals(15, d.getMinX());
		assertEquals(25, d.getMaxX());
		assertEquals(8, d.getMinY());
		assertEquals(12, d.getMaxY());
	}

	@Test
	public void gridStateCopySharesTilesAndResetsView() {
		GridState g = new GridState();
		g.kind = 2;
		g.rows = 4;
		g.tiles = new TileState[] {new TileState(7)};
		g.marked = true;
		g.selected = 3;
		GridState c = (GridState) g.clone();
		assertTrue(c.isKind2() && !c.isKind1());
		assertEquals(4, c.rows);
		assertSame(g.tiles, c.tiles);
		assertFalse(c.marked);
		// The clone shares tiles and rows but resets marked to false and selected to
		// Integer.MIN_VALUE.
		assertEquals(Integer.MIN_VALUE, c.selected);
	}
}
