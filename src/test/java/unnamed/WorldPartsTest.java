/*
 * Tests three parts: the outline box OutlineBuilder builds around its vertices, the state cycle of
 * PhaseBounds, and the rules of BlockingPiece for centre, facing, ordering, begin and isBlocked.
 * The isBlocked checks depend on the AppHolder, Scene and CollisionMap singletons, and the test
 * puts the board, the walkable flag and the grid back at the end.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class WorldPartsTest {
	@Test
	public void outlineIsTheBoxAroundTheChildren() {
		OutlineBuilder o = new OutlineBuilder();
		o.vertices.add(new Vertex(5, 0, 10, 4));
		o.vertices.add(new Vertex(20, 2, 3, 6));
		o.modeValue = 2;
		o.enabled = true;
		o.buildOutline();
		// The vertices span x from 5 to 5+10 and 20 to 20+3, so the width is 23 - 5 = 18. They
		// span y from 0 to 4 and 2 to 8, so the height is 8, and the pen extent takes the height.
		assertEquals(5, o.x);
		assertEquals(0, o.y);
		assertEquals(18, o.width);
		assertEquals(8, o.height);
		assertEquals(8, o.pen.extent);
		// modeValue 2 disables the builder, and modeValue 1 enables it again.
		assertFalse(o.enabled);
		o.modeValue = 1;
		o.buildOutline();
		assertTrue(o.enabled);
		o.modeValue = 0; // no outline: the box collapses but the content size stays
		o.buildOutline();
		assertEquals(0, o.width);
		assertEquals(18, o.contentWidth);
		assertEquals(0, o.painter.extent);
		o.hasOutline = true;
		o.buildOutline();
		// With hasOutline set, the painter extent takes the content width, 18.
		assertEquals(18, o.painter.extent);
	}

	@Test
	public void phaseMarkerStepsThroughItsStates() {
		AppHolder.get().settings = 7;
		PhaseBounds p = new PhaseBounds((short) 10, (short) 20, 300);
		assertEquals(300, p.scale);
		assertEquals(300, p.extent);
		assertEquals(44, p.mode);
		// The flags are copied from the app settings, 7, at construction.
		assertEquals(7, p.flags);
		p.reset(1, 2);
		assertTrue(p.isStateOne());
		// The first reset enters state one and sets the offset to 20, the constructor's second
		// value.
		assertEquals(20, p.offset);
		p.reset(3, 4);
		assertTrue(p.isStateTwo());
		assertEquals(4, p.height);
		p.reset(0, 0);
		assertTrue(p.isStateThree());
		// After state three, another reset leaves none of the three states set.
		p.reset(0, 0);
		assertFalse(p.isStateOne() || p.isStateTwo() || p.isStateThree());
	}

	/**
	 * A minimal concrete piece: only minX and maxX vary, and the other getters return fixed
	 * values.
	 */
	static class Piece extends BlockingPiece {
		int minX, maxX;
		public int getMinX() { return minX; }
		public int getMaxX() { return maxX; }
		public int getMinY() { return 0; }
		public int getMaxY() { return 0; }
		public String getTitle() { return null; }
		public String getLabel() { return null; }
		public String getText() { return null; }
		public void onAction(Action a) {}
		public void onEvent(Action a) {}
		public int getRadius() { return 0; }
	}

	@Test
	public void boardPieceRules() {
		Piece p = new Piece(), q = new Piece();
		p.minX = 10;
		p.maxX = 15;
		// The centre is (10 + 15) / 2 with the fraction dropped: 12.
		assertEquals(12, p.getCenterX());
		q.column = 3;
		p.updateFacing(q);
		assertTrue(p.isFlipped());
		p.updateFacing(p);
		assertEquals(3, p.facing);
		assertTrue(BoardPiece.ORDER.compare(p, q) < 0);
		p.kind = 2;
		p.mode = 5;
		// With kind 2, begin resets the kind to 1 and the mode to 0; with kind 5, the mode stays
		// 5.
		p.begin();
		assertEquals(1, p.kind);
		assertEquals(0, p.mode);
		p.kind = 5;
		p.mode = 5;
		p.begin();
		assertEquals(5, p.mode);
		// a piece that is not solid blocks everywhere; a solid one only where nothing stands
		assertTrue(p.isBlocked(0, 0));
		p.solid = true;
		AppHolder.get().width = 400;
		AppHolder.get().height = 300;
		CollisionMap.getInstance().grid = new GridSearch(new BlockMap[] {PathFindingTest.square(200, 100, 220, 120)});
		assertFalse(p.isBlocked(5, 150)); // outside the margins
		assertFalse(p.isBlocked(100, 50)); // the top-left corner area
		assertFalse(p.isBlocked(210, 110));
		// Inside the margins and away from the grid square, a solid piece is blocked.
		assertTrue(p.isBlocked(150, 150));
		Scene.getInstance().walkable = true;
		AppHolder.get().board = new Object();
		// A walkable scene with a board set blocks even the point on the grid square.
		assertTrue(p.isBlocked(210, 110));
		// Puts back the singletons' state, which later tests share.
		Scene.getInstance().walkable = false;
		AppHolder.get().board = null;
		CollisionMap.getInstance().grid = new GridSearch(null);
	}
}
