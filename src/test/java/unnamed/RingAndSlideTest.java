/*
 * Tests RotatingPointRenderer, which places its points round a circle one angle step apart and
 * centres each point's box on its spot, and BoundsProvider's single slide animation. ring builds a
 * radius-40 ring centred at (100,50) holding count 10x6 boxes.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class RingAndSlideTest {
	static RotatingPointRenderer ring(int step, int count) {
		RotatingPointRenderer r = new RotatingPointRenderer();
		r.centerX = 100;
		r.centerY = 50;
		r.radius = 40;
		r.angleStep = step;
		for (int i = 0; i < count; i++)
			r.points.add(new Vertex(0, 0, 10, 6));
		return r;
	}

	static void at(RotatingPointRenderer r, int i, int x, int y) {
		Vertex v = (Vertex) r.points.get(i);
		assertEquals("point " + i, x + "," + y, v.x + "," + v.y);
	}

	@Test
	public void fourPointsGoTopRightBottomLeftCentredOnTheirBoxes() {
		RotatingPointRenderer r = ring(90, 4);
		Screen.metrics().invalidated = false;
		r.renderFrame();
		// Point 0 is at the top: x 100 - 5 = 95, y 50 - 40 - 3 = 7; point 1 at 90 degrees is 100 +
		// 40 - 5 = 135, 50 - 3 = 47.
		at(r, 0, 95, 7);
		at(r, 1, 135, 47);
		at(r, 2, 95, 87);
		at(r, 3, 55, 47);
		// renderFrame marks the screen metrics invalidated.
		assertTrue(Screen.metrics().invalidated);
	}

	@Test
	public void diagonalsLieInTheirOwnQuadrants() {
		RotatingPointRenderer r = ring(45, 8);
		r.renderFrame();
		// sin 45 = 707: 40 * 707 / 1000 = 28
		at(r, 1, 123, 19);
		// 100 + 28 - 5 = 123 and 50 + 28 - 3 = 75; the other quadrants mirror these.
		at(r, 3, 123, 75);
		at(r, 5, 67, 75);
		at(r, 7, 67, 19);
	}

	@Test
	public void fullWidthSlidesFromLeftOfTheScreenAcrossTwoWidths() {
		Screen.metrics().width = 800;
		BoundsProvider p = new BoundsProvider();
		p.fullWidth = true;
		Vector v = p.createAnimations();
		Slide s = (Slide) v.get(0);
		assertEquals(1, v.size());
		// At width 800 the full-width slide starts one width off the left at -800 and travels
		// 1600.
		assertEquals("5000 0 -800 320 1600", s.duration + " " + s.delay + " " + s.startX + " " + s.y + " " + s.distance);
		assertSame(p, s.owner);
		p.fullWidth = false;
		p.startOffset = 30;
		s = (Slide) p.createAnimations().get(0);
		// A start offset of 30 starts the slide at -30.
		assertEquals(-30, s.startX);
		// only the start moves: the slide still spans twice the screen width
		assertEquals(1600, s.distance);
	}
}
