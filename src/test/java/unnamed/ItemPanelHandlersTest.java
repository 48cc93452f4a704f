package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The upgrade, combine and recycling panels' click handlers: the requests they send and their notices. */
public class ItemPanelHandlersTest extends StandInLog {

    static Item item(int pos, int id) {
        Item item = new Item(id, false);
        item.pos = pos;
        item.template = new ItemOptionTemplate();
        item.template.name = "item" + id;
        return item;
    }

    /** A click on a region of the panel with that id; the cell is the region's list, picked at index. */
    static Item3 click(BackgroundCacheLoader panel, int id, ProgressRenderer cell, int index) {
        if (cell != null) {
            cell.clickedIndex = index;
        }
        Item3 region = new Item3(id, 0, 0, 10, 10, cell, panel);
        panel.onItemClick(region, 5, 5);
        return region;
    }

    static String lastNotice() {
        return MessageLog.getInstance().messages.lastElement();
    }

    @Test
    public void combineConfirmSendsMainItemAndTheFilledMaterials() throws Exception {
        ItemInteractionHandler panel = new ItemInteractionHandler();
        panel.spriteArray[0] = item(3, 77);
        panel.gridItems = new Item[] {item(0, 5), null, item(2, 9)};
        click(panel, 0, null, 0);
        Packet sent = nextSent();
        assertEquals(-35, sent.type);
        assertEquals(3, sent.readShortValue());
        assertEquals(77, sent.readIntValue());
        assertEquals(2, sent.readShortValue());
        assertEquals(5, sent.readIntValue());
        assertEquals(9, sent.readIntValue());
    }

    @Test
    public void combineWithoutMaterialsShowsARedNoticeAndSendsNothing() throws Exception {
        GameData.getInstance().itemTemplates = new ItemOptionTemplate[600];
        ItemOptionTemplate needed = new ItemOptionTemplate();
        needed.name = "stone";
        GameData.getInstance().itemTemplates[353] = needed;
        ItemInteractionHandler panel = new ItemInteractionHandler();
        panel.spriteArray[0] = item(3, 77);
        panel.gridItems = new Item[3];
        click(panel, 0, null, 0);
        assertEquals(Messages.NOTICE + "stone", lastNotice());
        assertEquals(0xffff0000, (int) MessageLog.getInstance().colors.lastElement());
        assertNothingSent();
    }

    @Test
    public void pickingAMaterialMarksItsCellAndShowsItsName() {
        ItemInteractionHandler panel = new ItemInteractionHandler();
        new Context2().push(panel);
        ProgressRenderer main = new ProgressRenderer((byte) 1, 124, 40, 30, 30, 30, 1, 1);
        ProgressRenderer grid = new ProgressRenderer((byte) 1, 14, 40, 64, 96, 32, 3, 2);
        panel.slots = new ProgressRenderer[] {main, grid};
        main.clickedIndex = 0;
        panel.gridItems = new Item[] {null, null, null, null, item(4, 8), null};
        click(panel, 1002, grid, 4);
        assertEquals(2, panel.stage);
        assertEquals(-1, main.clickedIndex);
        assertEquals("item8", panel.itemMenu.text);
        // cell 4 of a 2-wide grid is column 0, row 2; the popup sits one cell right of it
        assertEquals(14 + 32, panel.itemMenu.x);
        assertSame(panel.itemMenu, panel.context.top());
    }

    @Test
    public void aConfirmInTheListModeBringsThePanelBackAndSends() throws Exception {
        ItemTickHandler panel = new ItemTickHandler();
        panel.errorState(2);
        panel.spriteArray[0] = item(6, 40);
        panel.gridItems = new Item[] {null, item(1, 11)};
        click(panel, 0, null, 0);
        assertEquals(0, panel.getMode());
        Packet sent = nextSent();
        assertEquals((byte) 0xdd, sent.type);
        assertEquals(6, sent.readIntValue());
        assertEquals(40, sent.readIntValue());
        assertEquals(1, sent.readIntValue());
        assertEquals(11, sent.readIntValue());
    }

    @Test
    public void aPanelInAnotherModeIgnoresClicks() throws Exception {
        SheetUpdater panel = new SheetUpdater();
        panel.errorState(1);
        panel.spriteArray[0] = item(6, 40);
        panel.gridItems = new Item[] {item(1, 11)};
        click(panel, 0, null, 0);
        assertNothingSent();
    }

    @Test
    public void combineSheetSendsMainAndMaterials() throws Exception {
        SheetUpdater panel = new SheetUpdater();
        panel.spriteArray[0] = item(2, 30);
        panel.gridItems = new Item[] {item(0, 12), null, item(0, 13)};
        click(panel, 0, null, 0);
        Packet sent = nextSent();
        assertEquals(-35, sent.type);
        assertEquals(2, sent.readIntValue());
        assertEquals(30, sent.readIntValue());
        assertEquals(2, sent.readIntValue());
        assertEquals(12, sent.readIntValue());
        assertEquals(13, sent.readIntValue());
    }

    @Test
    public void sheetConfirmTogglesBusyAndAMissingMainItemAsksForOne() {
        ItemUseHandler panel = new ItemUseHandler();
        click(panel, 0, null, 0);
        assertTrue(panel.busy);
        click(panel, 2001, null, 0);
        assertFalse(panel.busy);
        click(panel, 1001, new ProgressRenderer((byte) 1, 124, 40, 30, 30, 30, 1, 1), 0);
        assertEquals(1, panel.stage);
        assertEquals(2, panel.getMode());
        assertEquals(Messages.noTarget, lastNotice());
    }

    @Test
    public void recyclingSendsTheItemAndTheChosenAmountOrTellsWhy() throws Exception {
        GridRefresher panel = new GridRefresher();
        new Context2().push(panel);
        panel.refresh(false);
        assertEquals(Messages.noTarget, ((MenuScreen) panel.context.top()).message);
        panel.spriteArray[0] = item(4, 61);
        panel.detail = 12;
        panel.refresh(true);
        assertEquals(TextRenderer.format(Messages.ERROR_FORMAT, "12"), ((MenuScreen) panel.context.top()).message);
        Registry.current = new ProgressRenderer((byte) 1, 0, 0, 50, 50, 10, 5);
        Registry.current.clickedIndex = 2;
        panel.sizes.put(2, 15);
        panel.refresh(false);
        Packet sent = nextSent();
        assertEquals((byte) 0xd1, sent.type);
        assertEquals(61, sent.readIntValue());
        assertEquals(4, sent.readIntValue());
        assertEquals(15, sent.readIntValue());
    }
}
