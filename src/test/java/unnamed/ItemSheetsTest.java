/*
 * Checks the three sheet panels' cell layout through one shared assertion, then walks
 * ListedSheetTable's list tab by clicks. A tap on a listed item moves it out of Inventory's bag,
 * into the main slot while that slot is empty and into the material grid after that. The list is
 * rebuilt from the bag each time the tab is opened again.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** The item sheets: two tabs, three item cells (the main item, the material grid, the second item) and an action button. */
public class ItemSheetsTest {

    /**
     * On the first mode createItems gives the tabs 998 and 999 and then regions 1001 to 1003 bound
     * to the cells in order; mode 2 replaces the cells with the item list.
     */
    static void assertCellRegions(BackgroundCacheLoader sheet, Scroller[] cells) {
        Vector regions = sheet.createItems();
        assertEquals(5, regions.size());
        assertEquals(998, ((HitRegion) regions.elementAt(0)).index); // the two tabs first
        assertEquals(999, ((HitRegion) regions.elementAt(1)).index);
        for (int i = 0; i < 3; i++) {
            HitRegion region = (HitRegion) regions.elementAt(i + 2);
            assertEquals(1001 + i, region.index);
            assertSame(cells[i], region.cursor);
        }
        assertEquals(124, cells[0].x);
        assertEquals(2, cells[1].columns);
        assertEquals(sheet.getTitleHeight() + 20, cells[2].y);
        sheet.setMode(2);
        regions = sheet.createItems();
        assertEquals(3, regions.size()); // the tabs and the list
        assertSame(sheet.itemList, ((HitRegion) regions.elementAt(2)).cursor);
    }

    @Test
    public void theListTabShowsTheBagsUsableItemsAndATapPutsOneInTheMainSlotThenTheGrid() {
        // junk is left disabled, so the list skips it and the empty slot, packs sword and stone
        // first and pads to the bag's length of four.
        Item sword = new Item(63), stone = new Item(563), junk = new Item(9);
        sword.enabled = stone.enabled = true;
        sword.template = stone.template = junk.template = new ItemOptionTemplate();
        Inventory.get().items = new Item[] {junk, sword, null, stone};
        ListedSheetTable panel = new ListedSheetTable(new ScreenStack());
        panel.context.push(panel);
        StandInLog.clickAt(panel, panel.width - 5, 5); // the list tab
        assertEquals(panel.getListMode(), panel.getMode());
        assertArrayEquals(new Item[] {sword, stone, null, null}, panel.visibleItems);
        int top = panel.getTitleHeight() + 10;
        StandInLog.clickAt(panel, 14 + 5, top + 5); // the first item
        // The tapped sword leaves bag slot 1 for the main slot, and the panel goes back to mode 0.
        assertSame(sword, panel.spriteArray[0]);
        assertNull(Inventory.get().items[1]);
        assertEquals(0, panel.getMode());

        StandInLog.clickAt(panel, 5, 5); // the panel's own tab
        StandInLog.clickAt(panel, panel.width - 5, 5);
        assertSame(stone, panel.visibleItems[0]);
        // With the main slot taken, the next tap places stone in grid cell 0.
        StandInLog.clickAt(panel, 14 + 5, top + 5);
        assertSame(stone, panel.gridItems[0]);
        assertSame(sword, panel.spriteArray[0]);

        Canvas g = new Canvas(panel.width, panel.height);
        panel.setMode(2);
        panel.paint(g); // the list tab draws its items
        // A drawn pixel at the first list cell proves the list tab paints its items.
        assertNotEquals(0, g.target.getRGB(14 + 15, top + 15));
    }

    @Test
    public void theSheetsOfferTheirThreeCellsOnTheFirstTabOnly() {
        CellSheet a = new CellSheet(new ScreenStack());
        assertCellRegions(a, a.slots);
        ListedSheetTable b = new ListedSheetTable(new ScreenStack());
        assertCellRegions(b, b.slots);
        SheetTableCellPanel c = new SheetTableCellPanel(new ScreenStack());
        assertCellRegions(c, c.slots);
        // Only the third sheet is checked for the provider button, labelled Texts.buttonLabel and
        // placed 70 pixels from its right edge.
        assertEquals(Texts.buttonLabel, c.provider.getText());
        assertEquals(c.width - 70, c.provider.x);
    }
}
