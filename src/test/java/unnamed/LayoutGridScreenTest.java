package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The sheet screen's rebuild of page 1 (a public call: no first-commit line shows it), as the stack ticks it. */
public class LayoutGridScreenTest {

    private LayoutGridScreen screen = new LayoutGridScreen();
    private ItemOption tabs = new ItemOption("298,0,-1");

    @Before
    public void sheet() {
        ItemOptionTemplate[] table = new ItemOptionTemplate[299];
        for (int i = 0; i < table.length; i++) {
            table[i] = new ItemOptionTemplate();
        }
        table[10].type = 8;
        GameData.getInstance().optionTemplates = table;
        Metrics.screen.columnWidths = new int[] {40, 60};
        Settings.current.slotFilter = 0;
        Item page = new Item(1, false);
        // options 199..201 stand for items 406..408; 10 is a type-8 option, 12 a plain one
        page.items = new ItemOption[] {new ItemOption("199,0,-1,1"), new ItemOption("10,0,-1"),
                new ItemOption("200,0,-1,0"), new ItemOption("12,0,-1"), new ItemOption("201,0,-1,0"),
                new ItemOption("10,0,-1"), tabs};
        screen.spriteArray[0] = page;
        screen.cellRow = new Item[1];
        screen.slotList.add(Integer.valueOf(-1));
        screen.slotList.add(Integer.valueOf(407));
        screen.slots = new ProgressRenderer[] {new ProgressRenderer((byte) 1, 0, 0, 10, 10, 10, 1)};
        screen.slots[0].clickedIndex = 3;
    }

    private void tick() {
        Context2 stack = new Context2();
        stack.push(screen);
        stack.update();
    }

    @Test
    public void itemOptionsBecomeWeightedEntriesAndTheRestStayOnPageOne() {
        tick();
        Item entry = screen.cellRow[0];
        assertEquals(406, entry.id);
        assertTrue(entry.bound);
        assertEquals(100, entry.getLevel()); // widths 40 + 60 up to column 1
        assertEquals(180, screen.width); // every entry adds, though only one is stored
        assertEquals(4, screen.spriteArray[1].items.length);
        assertSame(tabs, screen.spriteArray[1].items[3]);
        assertEquals(2, tabs.getValue()); // the kept type-8 options
        assertEquals(-1, screen.slots[0].clickedIndex);
    }

    @Test
    public void aFilterTakesOnlyItsItemAndWidensTheRowByThirtyPercentUpTo600() {
        Settings.current.slotFilter = 1;
        tick();
        assertEquals(407, screen.cellRow[0].id);
        assertEquals(52, screen.width); // 40 * 1.3
        assertEquals(6, screen.spriteArray[1].items.length);
        Metrics.screen.columnWidths = new int[] {500, 60};
        tick();
        assertEquals(600, screen.width);
    }

    @Test
    public void aLockedScreenKeepsItsPageAndOnlyStepsTheCountdown() {
        screen.gridReady = true;
        screen.currentCell = new Countdown(new RecordItem(), null);
        screen.currentCell.remaining = 1;
        tick();
        assertNull(screen.spriteArray[1]);
        assertNull(screen.currentCell);
        assertEquals(-1, screen.slots[0].clickedIndex);
    }
}
