/*
 * Checks several small data helpers against hand-built fixtures: ValueParser splitting semicolon
 * lists, ShortLookup reading a registered table, VectorFiller copying templates from Source,
 * Countdown timing, StringList membership, SnapshotRecord validity, Header type tests, Entry tag
 * reads and ConfigValues state parsing. Several tests write into shared singletons
 * (LookupRegistry, Source, GameContext, Registry) before calling the code under test, so the
 * set-up has to come first, and a later test sees whatever an earlier one left there.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** The item data rules: value lists, level lookups, list filling, countdowns and party lists. */
public class ItemDataTest {

	/**
	 * The raw text goes in through the data field, which parseValues reads, so it must be set
	 * before the call.
	 */
	private static int[] parse(int code, String data) {
		ValueParser p = new ValueParser(code);
		p.data = data;
		return p.parseValues();
	}

	@Test
	public void valueListsAreCutAt22UnlessCodeOrModeKeepsAll() {
		assertArrayEquals(new int[] {1, 2, 3}, parse(100, "1;2;3"));
		// Builds "0;1;...;29", thirty values, which is enough to pass the 22 cap.
		StringBuilder thirty = new StringBuilder("0");
		for (int i = 1; i < 30; i++) thirty.append(';').append(i);
		assertEquals(22, parse(100, thirty.toString()).length);
		// Code 207 keeps all thirty where code 100 stops at 22.
		assertEquals(30, parse(207, thirty.toString()).length);
		// Code 1 alone would be cut, so mode 8 is what keeps all thirty here.
		ValueParser mode8 = new ValueParser(1);
		mode8.mode = 8;
		mode8.data = thirty.toString();
		assertEquals(30, mode8.parseValues().length);
		// Empty text yields an empty array, not a single zero.
		assertEquals(0, parse(100, "").length);
	}

	@Test(expected = NumberFormatException.class)
	public void valueListRefusesText() {
		// A non-numeric entry throws instead of being skipped.
		parse(100, "1;x");
	}

	@Test
	public void lookupDerivesLevelAddsBonusAndClamps() {
		ShortLookup l = new ShortLookup();
		l.table[0] = new short[40];
		// Each cell holds its column times ten, so a result of 220 means column 22 was read.
		for (short i = 0; i < 40; i++) l.table[0][i] = (short) (i * 10);
		// Installing the lookup as the registry's only entry makes index 0 reach it.
		LookupRegistry.getInstance().lookups = new ShortLookup[] {l};
		assertEquals(220, ShortLookup.lookup(0, (byte) 1, (byte) 3, (byte) 0, 12, 0)); // level 2 + 20
		assertEquals(70, ShortLookup.lookup(0, (byte) 0, (byte) 3, (byte) 9, 0, 0)); // mining 3 + 4 overrides 9
		assertEquals(150, ShortLookup.lookup(0, (byte) 0, (byte) 0, (byte) 9, 8, 5)); // given column 5 + 10
		// The row has 40 cells, so 39 is the highest column a lookup can read.
		assertEquals(390, ShortLookup.lookup(0, (byte) 0, (byte) 0, (byte) 9, 18, 0)); // 69 clamps to 39
	}

	@Test
	public void fillerAppendsLoadedItemsInReverseCodeOrder() {
		Item[] templates = new Item[10];
		templates[4] = new Item((byte) 1, "four", 4);
		templates[9] = new Item((byte) 1, "nine", 9);
		// Only slots 4 and 9 hold templates, and the other eight are null.
		Source.open().entries = templates;
		VectorFiller f = new VectorFiller();
		f.codes = new short[] {4, 9};
		Vector v = new Vector();
		// The codes {4, 9} are walked from the end, so "nine" comes first, and each copy takes pos
		// 3 and extra 2.
		f.addIndexed(v, 3, 2);
		assertEquals(2, v.size());
		Item first = (Item) v.get(0);
		assertEquals("nine", first.label);
		assertEquals(3, first.pos);
		assertEquals(2, first.extra);
		// Each appended item is a new object, not the template itself.
		assertNotSame(templates[9], first);
		// A code outside the table stops the fill; what was appended stays.
		f.codes = new short[] {12, 4};
		v.clear();
		// Walking {12, 4} from the end appends code 4, then stops at 12, which is past the
		// ten-slot table; addDefaults leaves extra at Integer.MIN_VALUE.
		f.addDefaults(v);
		assertEquals(1, v.size());
		assertEquals(Integer.MIN_VALUE, ((Item) v.get(0)).extra);
	}

	@Test
	public void countdownRuns50StepsForType36Else20() {
		RecordItem item = new RecordItem();
		item.type = 36;
		Countdown c = new Countdown(item, null);
		// Type 36 gives 49 false checks, and the fiftieth check reports expiry.
		for (int i = 0; i < 49; i++) assertFalse(c.isExpired());
		assertTrue(c.isExpired());
		assertNotNull(c.timer);
		item.type = 1;
		// Any other type, here 1, starts at 20.
		assertEquals(20, new Countdown(item, null).remaining);
	}

	@Test
	public void partyListKnowsItsMembersAndSize() {
		StringList list = new StringList();
		assertTrue(list.isEmpty());
		StringEntry an = new StringEntry();
		an.name = "An";
		list.items.add(an);
		// firstIsCurrent compares the first entry's name with GameContext's current title.
		GameContext.getInstance().currentTitle = "An";
		assertTrue(list.firstIsCurrent());
		assertTrue(list.contains("An"));
		assertFalse(list.containsIfAny("Bo"));
		// A count of 6 passes isLargeEnough.
		list.count = 6;
		assertTrue(list.isLargeEnough());
	}

	@Test
	public void snapshotRecordIsInvalidForIndex0EmptyNameOrCurrentTitle() {
		GameContext.getInstance().currentTitle = "me";
		// With the title "me", index 0, a name equal to the title, or an empty fourth argument
		// each marks the record invalid.
		assertTrue(new SnapshotRecord(0, "a", "b").invalid);
		assertTrue(new SnapshotRecord(1, "me", "b").invalid);
		assertTrue(new SnapshotRecord(1, "a", "b", "").invalid);
		assertFalse(new SnapshotRecord(1, "a", "b", "n").invalid);
	}

	@Test
	public void headerTypeTests() {
		Header h = new Header(1);
		// Sample types on both sides of the extended range: 0 to 3, 11 and -1 fail, and 4, 10, 12
		// and 19 pass.
		for (int t : new int[] {0, 1, 2, 3, 11, -1}) {
			h.type = (byte) t;
			assertFalse("type " + t, h.isExtendedType());
		}
		for (int t : new int[] {4, 10, 12, 19}) {
			h.type = (byte) t;
			assertTrue("type " + t, h.isExtendedType());
		}
		h.type = 3;
		assertTrue(h.isType3());
		assertFalse(h.isType2());
	}

	@Test
	public void entryReadsTheTagAtItsIndex() {
		Entry e = new Entry(), held = new Entry();
		held.tag = -1;
		e.index = 2;
		// The entry reads the registry slot at its own index, 2, and returns that entry's tag.
		Registry.getInstance().entries = new Entry[] {null, null, held};
		assertEquals(-1, e.lookupValue());
	}

	@Test
	public void stateCodesReadTheirNumberOrFallBack() {
		ConfigValues v = new ConfigValues();
		v.fallbackValue = 7;
		v.stateCode = 12;
		v.numberText = "42";
		// State code 12 with numeric text returns the number itself.
		assertEquals(42, v.parseStateOrFallback());
		assertTrue(v.isValidStateCode());
		v.numberText = "x";
		// Text that isn't a number falls back to 7.
		assertEquals(7, v.parseStateOrFallback());
		v.stateCode = 3;
		// State code 3 falls back even though the text is not checked, and it is also not a valid
		// code.
		assertEquals(7, v.parseStateOrFallback());
		assertFalse(v.isValidStateCode());
	}
}
