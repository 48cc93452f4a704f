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
    public void upgradeConfirmSendsTheOptionTheMainItemAndTheMaterials() throws Exception {
        ScreenEventHandler panel = new ScreenEventHandler();
        Selection.id = 1;
        Item main = item(7, 50);
        main.items = new ItemOption[] {new ItemOption("1,2,10"), new ItemOption("2,3,10")};
        panel.spriteArray[0] = main;
        panel.gridItems = new Item[] {item(0, 21), item(0, 22), null, item(0, 23)};
        click(panel, 0, null, 0);
        Packet sent = nextSent();
        assertEquals(106, sent.type);
        assertEquals(1, sent.readIntValue());
        assertEquals(7, sent.readIntValue());
        assertEquals(50, sent.readIntValue());
        assertEquals(3, sent.readIntValue());
        assertEquals(21, sent.readIntValue());
        assertEquals(22, sent.readIntValue());
        assertEquals(23, sent.readIntValue());

        main.items[1].values[1] = 10;
        click(panel, 0, null, 0);
        assertEquals(Messages.limitReached, lastNotice());
        assertNothingSent();
        panel.gridItems = new Item[2];
        click(panel, 0, null, 0);
        assertEquals(Messages.emptySelection, lastNotice());
    }

    @Test
    public void upgradeWithoutMainItemAsksForOneInListMode() {
        ScreenEventHandler panel = new ScreenEventHandler();
        click(panel, 1001, new ProgressRenderer((byte) 1, 124, 40, 30, 30, 30, 1, 1), 0);
        assertEquals(2, panel.getMode());
        assertEquals(Messages.noTarget, lastNotice());
    }

    @Test
    public void upgradeFillsFreeMaterialSlotsWithTheBagsStones() {
        ScreenEventHandler panel = new ScreenEventHandler();
        Item stone = item(0, 160), bound = item(0, 160), other = item(0, 5), second = item(0, 160);
        bound.bound = true;
        Inventory.get().items = new Item[] {other, bound, stone, second};
        panel.gridItems = new Item[] {item(0, 1), null};
        Player.getSelf().id = 9;
        click(panel, 2002, null, 0);
        assertSame(stone, panel.gridItems[1]);
        assertArrayEquals(new Item[] {other, bound, null, second}, Inventory.get().items);
    }
}
