package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The item screens: packing the Registry's active items and handing back held entries. */
public class CompactorTest {

	private static Snapshot2 item(boolean active) {
		Snapshot2 s = new Snapshot2(1);
		s.active = active;
		return s;
	}

	@Test
	public void eachPackingScreenPacksActiveItemsInOrderAsItLeavesTheStack() {
		Snapshot2 a = item(true), b = item(false), c = item(true);
		Registry.getInstance().items = new Snapshot2[] {a, null, b, c};
		for (BackgroundCacheLoader s : new BackgroundCacheLoader[] {new ItemCompactor(),
				new GridCellCollector(), new TileGridSnapshotTable()}) {
			Context2 stack = new Context2();
			stack.push(s);
			stack.remove(s);
			assertArrayEquals(s.getClass().getSimpleName(), new Snapshot2[] {a, c, null, null}, s.compacted);
		}
	}

	@Test
	public void anItemChangeAwayFromZeroClearsDirty() {
		for (BackgroundCacheLoader s : new BackgroundCacheLoader[] {new ItemCompactor(),
				new GridCellCollector()}) {
			s.dirty = true;
			s.onItemChanged(0);
			assertTrue(s.dirty);
			s.onItemChanged(2);
			assertFalse(s.dirty);
		}
		// The tile table clears on any change once flagged, and drops held slot 1.
		TileGridSnapshotTable t = new TileGridSnapshotTable();
		t.secondaryEntries = new Entry[] {new Entry(), new Entry()};
		t.onItemChanged(0);
		assertNotNull(t.secondaryEntries[1]);
		t.dirty = true;
		t.onItemChanged(0);
		assertFalse(t.dirty);
		assertNull(t.secondaryEntries[1]);
	}

	private static Entry entry(int group, int index) {
		Entry e = new Entry();
		e.group = group;
		e.index = (byte) index;
		return e;
	}

	@Test
	public void eachHoldingScreenHandsBackWhenItLeavesTheStack() {
		for (BackgroundCacheLoader s : new BackgroundCacheLoader[] {new SlotCompactor(),
				new TableMigrator(), new TableRehasher(), new SheetTableSwapper()}) {
			Registry r = Registry.getInstance();
			r.groups = new Entry[][] {new Entry[3], new Entry[3]};
			r.entries = new Entry[8];
			Entry held = entry(1, 2), other = entry(0, 4);
			s.primaryEntries[0] = held;
			s.secondaryEntries = new Entry[] {null, other};
			Context2 stack = new Context2();
			stack.push(s);
			stack.remove(s);
			String n = s.getClass().getSimpleName();
			assertSame(n, held, r.groups[1][2]);
			assertNull(n, s.primaryEntries[0]);
			if (s instanceof SheetTableSwapper) {
				assertSame(n, other, s.secondaryEntries[1]); // it hands back only the first
			} else {
				assertSame(n, other, r.entries[4]);
				assertNull(n, s.secondaryEntries[1]);
			}
		}
	}
}
