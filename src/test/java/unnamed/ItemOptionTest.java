/*
 * Checks ItemOption's parsing of comma lists, its id mapping and colour text, and how it renders
 * through the templates kept in GameData. The @Before step rebuilds GameData's option, linked and
 * item template arrays before every test. Each expected string therefore rests on those five
 * option templates, the empty one at 340 and two linked templates that share id 7 but differ in
 * group.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** Item options: parsing "type,value,extra", ids, and text through the option templates. */
public class ItemOptionTest {

	private static ItemOptionTemplate template(int id, String name, int type, int group, int category) {
		ItemOptionTemplate t = new ItemOptionTemplate();
		t.id = id; t.name = name; t.type = type; t.group = group; t.category = category;
		return t;
	}

	@Before
	public void templates() {
		GameData d = GameData.getInstance();
		// 341 slots make 340 the last valid option id.
		d.optionTemplates = new ItemOptionTemplate[341];
		System.arraycopy(new ItemOptionTemplate[] {template(0, "+# hp, max @", 0, 0, 0), template(1, "# gold", 54, 0, 0),
				template(2, "# of @", 52, 3, 0), template(3, "speed #", 0, 0, 98), template(4, "@ #x color $", 103, 0, 0)}, 0,
				d.optionTemplates, 0, 5);
		d.optionTemplates[340] = template(340, "", 0, 0, 0);
		d.linkedTemplates = new ItemOptionTemplate[] {template(7, "fire", 0, 2, 0), template(7, "ice", 0, 3, 0)};
		d.itemTemplates = new ItemOptionTemplate[] {template(0, "none", 0, 0, 0), template(1, "stone", 0, 0, 0)};
	}

	@Test
	public void parsesAndWritesBackTheSameForm() {
		ItemOption o = new ItemOption("0,10,-1");
		assertArrayEquals(new int[] {0, 10, -1}, o.values);
		assertEquals("0,10,-1", o.joinValues());
		assertEquals(0, o.getTail());
		// fromId(406) gives type 199 and keeps the id, while fromId(1) has no type and gives -1.
		assertEquals(199, ItemOption.fromId(406).getType());
		assertEquals(406, ItemOption.fromId(406).getId());
		assertEquals(-1, ItemOption.fromId(1).getType());
		assertEquals("ff0000", ItemOption.colorHex(1024));
		// Code 1 gives no colour text at all.
		assertEquals("", ItemOption.colorHex(1));
	}

	@Test(expected = NumberFormatException.class)
	public void refusesText() {
		new ItemOption("0,x,1");
	}

	@Test
	public void rendersThroughItsTemplate() {
		assertEquals("+10 hp, max 12", new ItemOption("0,10,12").text());
		assertEquals("+12 hp, max 12", new ItemOption("0,5,12,40").formatValue(30)); // 5 + 70 / 10, capped at 12
		// Template 1, of type 54, abbreviates 1500 as "1.5K".
		assertEquals("1.5K gold", new ItemOption("1,1500,-1").render(0));
		// render's argument selects a linked template by id: template 2 is in group 3, which
		// matches "ice" among the id-7 entries; id 8 matches none and gives null.
		assertEquals("2 of ice", new ItemOption("2,2,-1").render(7));
		assertNull(new ItemOption("2,2,-1").render(8));
		// Template 3, in category 98, shows 250 as 2.5.
		assertEquals("speed 2.5", new ItemOption("3,250,-1").render(0));
	}

	@Test
	public void describesRangesValuesAndItems() {
		// Different low and high values give a "(5-12)" range, equal ones collapse to one grouped
		// number, and a low of -1 shows only the high; the @ placeholder is left in descriptions.
		assertEquals("+(5-12) hp, max @", new ItemOption("0,5,12").buildDescription());
		assertEquals("+1,500 hp, max @", new ItemOption("0,1500,1500").buildDescription());
		assertEquals("+12 hp, max @", new ItemOption("0,-1,12").buildDescription());
		assertEquals("stone 3x  9", new ItemOption("4,1,3,9").buildDescription()); // code 1 has no colour
		// An empty template name is replaced by LangText.prefix and item template 1's name.
		assertEquals(LangText.prefix + " stone", new ItemOption("340,1,-1").buildDescription());
		Item item = new Item((byte) 0, "a", 0);
		item.level = 5;
		// The fourth value is compared with the item's level, so 5 against level 5 passes, and an
		// option with no fourth value fails.
		assertTrue(new ItemOption("0,1,1,5").isAtLeast(item));
		assertFalse(new ItemOption("0,1,1").isAtLeast(item));
	}

	@Test
	public void skillOptionsScaleWithTheLevelNeed() {
		SkillClan s = new SkillClan();
		assertNull(s.getOptions());
		s.strOptions = "0,5,-1;1,3,-1";
		s.setLevelNeed(2);
		// A repeated call with the same level changes nothing more: 5 and 3 end as 20 and 12, four
		// times their first values.
		s.setLevelNeed(2);
		assertEquals("0,20,-1;1,12,-1", s.strOptions);
		assertEquals(2, s.getOptions().length);
	}
}
