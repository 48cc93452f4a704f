/*
 * Sorts small arrays with each comparator and checks the resulting order, with keys and directions
 * named in each test. Fields are set directly so that only the compared keys differ.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Comparator;
import org.junit.Test;

/** The comparators, each through the static ordering its record hands out. */
public class OrderingTest {

	/**
	 * Sorts in place and returns the same array. The raw Comparator type lets any record
	 * comparator be passed.
	 */
	private static <T> T[] sorted(Comparator c, T... items) {
		Arrays.sort(items, c);
		return items;
	}

	@Test
	public void scoresSortByRankThenHigherScore() {
		Score a = new Score(1, "a", 5, 2, 100, 0), b = new Score(2, "b", 5, 1, 50, 0), c = new Score(3, "c", 5, 2, 300, 0);
		// b has rank 1 and comes first. a and c share rank 2, so the higher score, 300, wins. A
		// Score with 0 in its third argument is not valid.
		assertArrayEquals(new Score[] {b, c, a}, sorted(Score.COMPARATOR, a, b, c));
		assertTrue(a.isValid());
		assertFalse(new Score(4, "d", 0, 1, 0, 0).isValid());
	}

	@Test
	public void groupedRowsByGroupDescScoreAscWeightDesc() {
		RankedEntry[] r = new RankedEntry[4];
		int[][] v = {{1, 5, 0}, {2, 9, 0}, {1, 3, 1}, {1, 3, 4}};
		for (int i = 0; i < 4; i++) {
			r[i] = new RankedEntry();
			r[i].group = v[i][0]; r[i].score = v[i][1]; r[i].weight = v[i][2];
		}
		// Group 2 comes first. Within group 1, score 3 sorts before 5, and of the two score-3 rows
		// weight 4 comes before 1.
		assertArrayEquals(new RankedEntry[] {r[1], r[3], r[2], r[0]}, sorted(new ScoreComparator.Grouped(), r.clone()));
	}

	private static RecordEntry record(int kind, boolean active, String label) {
		RecordEntry e = new RecordEntry();
		e.kind = (byte) kind; e.active = active; e.label = label;
		return e;
	}

	@Test
	public void recordsByKindDescThenActiveThenLabelDesc() {
		RecordEntry k1 = record(1, false, "z"), k3 = record(3, false, "a"), k3b = record(3, false, "b"), k3on = record(3, true, "a");
		// Kind 3 comes before kind 1, the active row leads within a kind, and then label b comes
		// before a.
		assertArrayEquals(new RecordEntry[] {k3on, k3b, k3, k1}, sorted(RecordEntry.COMPARATOR, k1, k3, k3b, k3on));
	}

	private static SortOrders order(boolean favourite, String label) {
		SortOrders s = new SortOrders();
		s.favorite = favourite; s.label = label;
		return s;
	}

	@Test
	public void sortOrdersFavouritesFirstThenLabelDesc() {
		SortOrders a = order(false, "a"), b = order(false, "b"), fav = order(true, "a");
		assertArrayEquals(new SortOrders[] {fav, b, a}, sorted(SortOrders.ORDER, a, b, fav));
	}

	@Test
	public void entityGroupsByNameAndKeepTheirId() {
		EntityGroup b = new EntityGroup(7, "b", null), a = new EntityGroup(2, "a");
		assertArrayEquals(new EntityGroup[] {a, b}, sorted(EntityGroup.comparator, b, a));
		assertEquals(7, b.id);
	}

	@Test
	public void ranksAscending() {
		Entry three = new Entry(), one = new Entry();
		three.rank = 3; one.rank = 1;
		assertArrayEquals(new Entry[] {one, three}, sorted(new RankComparator(), three, one));
	}

	@Test(expected = ClassCastException.class)
	public void comparatorRefusesOtherRecords() {
		// Comparing a Score with a plain Record throws ClassCastException instead of returning a
		// result.
		Score.COMPARATOR.compare(new Score(), new Record(1));
	}

	private static XYEntity at(XYEntity e, int x, int y) {
		e.set(x, y);
		return e;
	}

	@Test
	public void startPhaseMachinesFirstThenNearestToTheViewCentre() {
		// The offsets put the view centre at (10, 0). Phase 2 equals startPhase, so the starting
		// machine sorts first despite being far away.
		Viewport.offsetX = 10 - Screen.current().width / 2;
		Viewport.offsetY = -Screen.current().height / 2; // centre (10, 0)
		GameContext.getInstance().startPhase = 2;
		StateMachine starting = new StateMachine(), other = new StateMachine();
		starting.phase = 2;
		other.phase = 1;
		XYEntity near = at(new XYEntity(), 13, 0), far = at(new XYEntity(), 10, 7);
		at(starting, 100, 100);
		at(other, 10, 5);
		// near is 3 from the centre along x and far is 7 along y, and the result -4 equals 3 - 7.
		assertEquals(-4, new StateMachineComparator().compare(near, far));
		assertArrayEquals(new XYEntity[] {starting, near, other, far}, sorted(new StateMachineComparator(), far, other, near, starting));
	}

	private static Item item(int category, boolean prioritized, int order) {
		Item s = new Item((byte) 0, null, 0);
		s.template = new ItemOptionTemplate();
		s.template.category = category;
		s.prioritized = prioritized;
		s.order = order;
		return s;
	}

	@Test
	public void itemsByCategoryDescThenPrioritizedThenOrder() {
		Item c2 = item(2, false, 0), c5late = item(5, false, 9), c5early = item(5, false, 1), c5top = item(5, true, 7);
		// Category 5 comes before 2. Within a category prioritized items lead, then ascending
		// order puts 1 before 9.
		assertArrayEquals(new Item[] {c5top, c5early, c5late, c2}, sorted(new TileOrderComparator(), c2, c5late, c5early, c5top));
	}
}
