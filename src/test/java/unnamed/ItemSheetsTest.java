package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** The item sheets: two tabs, three item cells (the main item, the material grid, the second item) and an action button. */
public class ItemSheetsTest {

    static void assertCellRegions(BackgroundCacheLoader sheet, ProgressRenderer[] cells) {
        Vector regions = sheet.createItems();
        assertEquals(3, regions.size());
        for (int i = 0; i < 3; i++) {
            Item3 region = (Item3) regions.elementAt(i);
            assertEquals(1001 + i, region.index);
            assertSame(cells[i], region.cursor);
        }
        assertEquals(124, cells[0].x);
        assertEquals(2, cells[1].columns);
        assertEquals(sheet.getTitleHeight() + 20, cells[2].y);
        sheet.errorState(2);
        assertEquals(0, sheet.createItems().size());
    }

    @Test
    public void theSheetsOfferTheirThreeCellsOnTheFirstTabOnly() {
        CellSheet a = new CellSheet(new Context2());
        assertCellRegions(a, a.slots);
        ListedSheetTable b = new ListedSheetTable(new Context2());
        assertCellRegions(b, b.slots);
        SheetTableCellPanel c = new SheetTableCellPanel(new Context2());
        assertCellRegions(c, c.slots);
        assertEquals(Texts.buttonLabel, c.provider.getText());
        assertEquals(c.width - 70, c.provider.x);
    }
}
