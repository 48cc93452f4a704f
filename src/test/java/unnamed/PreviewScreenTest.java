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
	public void gridMenuInsertsByKindAndDropsCode148() {
		GridMenuScreen s = new GridMenuScreen();
		s.slots = new ProgressRenderer[] {new ProgressRenderer((byte) 1, 0, 0, 10, 10, 10, 1)};
		s.slots[0].clickedIndex = 3;
		RecordItem r = new RecordItem();
		s.currentCell = new Countdown(r, null);
		s.currentCell.remaining = 1;
		s.pendingCount = 2;
		assertEquals("166,60,-1;173,20,-1;10,1,-1;11,1,-1;42,20,-1;12,1,-1;163,0,-1",
				tick(s, 6, 47, "148,1,-1;10,1,-1;11,1,-1;12,1,-1", null));
		assertEquals(-1, s.slots[0].clickedIndex);
		assertNull(s.currentCell);
		assertEquals(1, s.pendingCount);
	}
}
