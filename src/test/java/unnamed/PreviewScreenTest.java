package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The item preview screens: each tick rebuilds the copy's options, as the stack ticks them. */
public class PreviewScreenTest {

	@Before
	public void optionTypes() {
		ItemOptionTemplate[] t = new ItemOptionTemplate[149];
		int[][] types = {{10, 2}, {11, 6}, {12, 7}, {13, 1}, {148, 2}};
		for (int[] p : types) {
			t[p[0]] = new ItemOptionTemplate();
			t[p[0]].type = p[1];
		}
		GameData.getInstance().optionTemplates = t;
	}

	private static String tick(BackgroundCacheLoader screen, int kind, int group, String options, String extras) {
		Item item = new Item((byte) 0, null, 0);
		item.template = new ItemOptionTemplate();
		item.template.kind = kind;
		item.template.group = group;
		item.id = 2;
		item.state = 5;
		item.items = new SkillClan() {{ strOptions = options; }}.getOptions();
		if (extras != null) item.extras = new ItemOption[] {new ItemOption(extras)};
		screen.spriteArray[0] = item;
		Context2 stack = new Context2();
		stack.push(screen);
		stack.update();
		assertEquals(5, screen.spriteArray[1].state);
		assertNotSame(item, screen.spriteArray[1]);
		return OptionUtil.join(screen.spriteArray[1].items);
	}

	@Test
	public void segmentScreenAddsExtrasFromGroup60() {
		assertEquals("256,4,-1;173,20,-1;10,1,-1;12,1,-1;253,2000,-1;99,1,-1;164,0,-1",
				tick(new SegmentScreen(), 0, 65, "10,1,-1;12,1,-1", "99,1,-1"));
	}

	@Test
	public void tileMenuInsertsByItemId() {
		assertEquals("13,1,-1;169,10,-1;254,10,-1;10,1,-1;11,1,-1;47,150,-1;12,1,-1;165,0,-1",
				tick(new TileMenuLoader(), 0, 47, "13,1,-1;10,1,-1;11,1,-1;12,1,-1", null));
	}
}
