/*
 * Tests collision geometry and path search: BlockMap outlines answer containment and
 * segment-crossing queries, GridSearch finds the nearest free point and searches downward to
 * ground lines in AppHolder's grids, and Pathing runs a background worker whose result fills the
 * Vector returned by getPath. The worker tests install a GridSearch on CollisionMap's singleton
 * and poll that Vector until it fills, so they carry timeouts; RoadNetwork's shared road list
 * gives the fallback route when the target is walled in.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

public class PathFindingTest {
	/**
	 * The first corner is repeated at the end so the last edge closes the square.
	 */
	static BlockMap square(int x0, int y0, int x1, int y1) {
		BlockMap b = new BlockMap();
		b.outline = new MapPoint[] {MapPoint.of(x0, y0), MapPoint.of(x1, y0), MapPoint.of(x1, y1), MapPoint.of(x0, y1), MapPoint.of(x0, y0)};
		return b;
	}

	@Test
	public void outlineContainsAndCrossings() {
		BlockMap sq = square(0, 0, 10, 10);
		assertTrue(sq.contains(5, 5));
		// A point on the edge x=10 counts as inside.
		assertTrue(sq.contains(10, 5));
		assertFalse(sq.contains(11, 5));
		// With a single-point outline, isInsideConvex reports even a distant point as inside.
		assertTrue(BlockMap.isInsideConvex(99, 99, new MapPoint[] {MapPoint.of(1, 1)}));
		Vector hits = sq.findIntersections(MapPoint.of(-5, 5), MapPoint.of(15, 5));
		// Crossings come in outline edge order: the right edge (edge 2) gives (10,5) before the
		// left edge (edge 4) gives (0,5), even though (0,5) is nearer the start.
		assertEquals("[(10,5), (0,5)]", hits.toString());
		assertEquals("(10,5)", sq.findFirstIntersection(MapPoint.of(-5, 5), MapPoint.of(15, 5)).toString());
		// A segment at y=20 passes above the square and crosses nothing.
		assertNull(sq.findFirstIntersection(MapPoint.of(-5, 20), MapPoint.of(15, 20)));
		// Parallel segments give no intersection.
		assertNull(Geometry.intersect(MapPoint.of(0, 0), MapPoint.of(10, 0), MapPoint.of(0, 1), MapPoint.of(10, 1)));
		BlockMap copy = sq.copy();
		// The copy has its own points: moving its first point leaves the original's at x 0.
		copy.outline[0].set(3, 3);
		assertEquals(0, sq.outline[0].x);
	}

	@Test
	public void nearestFreePointAndDownwardSearch() {
		BlockMap corner = new BlockMap(); // holds (5,5), (6,5) and (5,6)
		corner.outline = new MapPoint[] {MapPoint.of(5, 5), MapPoint.of(6, 5), MapPoint.of(5, 6), MapPoint.of(5, 5)};
		GridSearch g = new GridSearch(new BlockMap[] {corner});
		// (5,5) lies in the corner outline, so the nearest free point is its left neighbour (4,5);
		// the free point (7,7) comes back unchanged.
		assertEquals("(4,5)", g.nearest(5, 5).toString());
		assertEquals("(7,7)", g.nearest(7, 7).toString());
		g = new GridSearch(new BlockMap[] {square(0, 0, 10, 10)});
		// The edge counts as inside, so from the square's centre the nearest free point is just
		// past the right edge.
		assertEquals("(11,5)", g.nearest(5, 5).toString());
		AppHolder.get().limit = 100;
		BlockMap ground = new BlockMap();
		ground.outline = new MapPoint[] {MapPoint.of(-50, 80), MapPoint.of(50, 80)};
		AppHolder.get().grids.add(ground);
		// From (5,-20) above the square the downward search stops on its top edge y=0; from (5,20)
		// below it, it reaches the ground line at y=80.
		assertEquals("(5,0)", g.search(5, -20).toString());
		assertEquals("(5,80)", g.search(5, 20).toString());
		// x 60 lies outside the ground's span of -50 to 50, so nothing is found.
		assertNull(g.search(60, 20));
		// Removes the ground line so later tests do not see it.
		AppHolder.get().grids.clear();
	}

	@Test(timeout = 10000)
	public void workerFindsAPathAroundAnOutline() throws Exception {
		// The block spans x 40 to 60 and y -30 to 30, across the straight line from (0,0) to
		// (100,0).
		CollisionMap.getInstance().grid = new GridSearch(new BlockMap[] {square(40, -30, 60, 30)});
		Pathing.request(0, 0, 100, 0);
		Vector path = Pathing.getPath();
		while (path.isEmpty()) Thread.sleep(10);
		assertEquals("(0,0)", path.firstElement().toString());
		assertEquals("(100,0)", path.lastElement().toString());
		for (int i = 0; i + 1 < path.size(); i++) {
			// Each consecutive pair of path points must be unblocked.
			assertFalse(RoadNetwork.getInstance().isBlocked((MapPoint) path.get(i), (MapPoint) path.get(i + 1)));
		}
		assertTrue(path.size() < 8);
		// a start inside the outline moves to the nearest walkable point first
		Pathing.request(45, 0, 45, 60);
		while (Pathing.isActive() && (path.isEmpty() || ((MapPoint) path.firstElement()).x == 0)) Thread.sleep(10);
		// The start (45,0) is inside the block; the nearest free point is (39,0), one past the
		// left edge x=40.
		assertEquals("(39,0)", path.firstElement().toString());
	}

	@Test(timeout = 20000)
	public void walledInTargetFallsBackToARoad() throws Exception {
		// Four thin walls enclose the box x 80 to 120, y -20 to 20, around the target (100,0).
		CollisionMap.getInstance().grid = new GridSearch(new BlockMap[] {square(80, -20, 120, -18), square(80, 18, 120, 20), square(80, -20, 82, 20), square(118, -20, 120, 20)});
		// No direct path reaches the walled-in target.
		assertNull(Pathing.findPath(MapPoint.of(0, 0), MapPoint.of(100, 0), true));
		// The road ends at (100,10), inside the walls, so the target can be reached from its last
		// point.
		RoadNetwork.getInstance().roads.add(new Road(new MapPoint[] {MapPoint.of(0, 40), MapPoint.of(100, 40), MapPoint.of(100, 10)}));
		Pathing.request(0, 0, 100, 0);
		Vector path = Pathing.getPath();
		while (path.isEmpty()) Thread.sleep(10);
		// The route walks from the start to the road's first point, follows every road point, then
		// steps to the target.
		assertEquals("[(0,0), (0,40), (100,40), (100,10), (100,0)]", path.toString());
	}

	@Test(timeout = 40000)
	public void aRequestWhileRoadPointsAreAddedDropsTheCutRouteAndSearchesAgain() throws Exception {
		CollisionMap.getInstance().grid = new GridSearch(new BlockMap[] {square(80, -20, 120, -18), square(80, 18, 120, 20), square(80, -20, 82, 20), square(118, -20, 120, 20)});
		// Counts every get on the road list so the state change lands partway through adding the
		// road to a route, forcing the worker to drop that route and search again.
		RoadNetwork.getInstance().roads = new Vector() {
			int reads;

			public synchronized Object get(int i) {
				if (++reads == 11) Pathing.setState(2); // 10 reads scan the road's 3 segments; 11 adds its first point
				return super.get(i);
			}
		};
		RoadNetwork.getInstance().roads.add(new Road(new MapPoint[] {MapPoint.of(0, 40), MapPoint.of(50, 40), MapPoint.of(100, 40), MapPoint.of(100, 10)}));
		Pathing.request(0, 0, 100, 0);
		Vector path = Pathing.getPath();
		while (path.isEmpty()) Thread.sleep(10);
		// The final path holds every road point, including (50,40), so the cut route was rebuilt
		// in full.
		assertEquals("[(0,0), (0,40), (50,40), (100,40), (100,10), (100,0)]", path.toString());
		// Puts back a plain list so the counting one does not affect later tests.
		RoadNetwork.getInstance().roads = new Vector();
	}
}
