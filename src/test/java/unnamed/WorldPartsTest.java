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
		assertEquals(5, o.x);
		assertEquals(0, o.y);
		assertEquals(18, o.width);
		assertEquals(8, o.height);
		assertEquals(8, o.pen.extent);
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
		assertEquals(18, o.painter.extent);
	}

	@Test
	public void phaseMarkerStepsThroughItsStates() {
		AppHolder.get().settings = 7;
		PhaseBounds p = new PhaseBounds((short) 10, (short) 20, 300);
		assertEquals(300, p.scale);
		assertEquals(300, p.extent);
		assertEquals(44, p.mode);
		assertEquals(7, p.flags);
		p.reset(1, 2);
		assertTrue(p.isStateOne());
		assertEquals(20, p.offset);
		p.reset(3, 4);
		assertTrue(p.isStateTwo());
		assertEquals(4, p.height);
		p.reset(0, 0);
		assertTrue(p.isStateThree());
		p.reset(0, 0);
		assertFalse(p.isStateOne() || p.isStateTwo() || p.isStateThree());
	}
}
