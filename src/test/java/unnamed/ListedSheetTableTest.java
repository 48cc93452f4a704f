/*
 * Runs ListedSheetTable inside a ScreenStack with item and option templates built in @Before, and
 * reads what it draws, sends and gives back. The main slot spriteArray[0] and the material grid
 * feed an update that builds the preview in spriteArray[1]. The action button sends packet -35
 * with the main item and the grid's materials, or logs a red notice when the grid is empty.
 * Closing returns each item to where it came from.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/** Upgrade panel A (ListedSheetTable, a public call: no first-commit line opens it): item 563, option 163, packet -35. */
public class ListedSheetTableTest extends StandInLog {

    ListedSheetTable panel;
    /**
     * The sword sits at bag position 4 with id 63, the stone at position 2 with id 563.
     */
    Item sword = item(4, 63), stone = item(2, 563);

    /**
     * Each item gets its own template whose id and "item"+id name mirror the item, which is where
     * texts such as "item563" come from.
     */
    static Item item(int pos, int id) {
        Item item = new Item(id);
        item.pos = pos;
        item.template = new ItemOptionTemplate();
        item.template.id = id;
        item.template.name = "item" + id;
        return item;
    }

    @Before
    public void panel() {
        // Registering the stone's template at 563 lets the panel name its material "item563".
        GameData.getInstance().itemTemplates = new ItemOptionTemplate[600];
        GameData.getInstance().itemTemplates[563] = stone.template;
        // 170 templates make id 163 exist; ids 10 to 12 get types 2, 6 and 7, and 163 gets the
        // name "Sao".
        ItemOptionTemplate[] options = new ItemOptionTemplate[170];
        for (int i = 0; i < options.length; i++) {
            options[i] = new ItemOptionTemplate();
        }
        options[10].type = 2;
        options[11].type = 6;
        options[12].type = 7;
        options[163].name = "Sao";
        GameData.getInstance().optionTemplates = options;
        // "bag" is the key of the container the main item returns to on close.
        sword.label = "bag";
        panel = new ListedSheetTable(new ScreenStack());
        panel.context.push(panel);
    }

    @Test
    public void paintsItsFrameTitleCostsSlotsGridAndTheBlinkingNotice() {
        panel.spriteArray[0] = sword;
        panel.gridItems[5] = stone;
        panel.slots[1].clickedIndex = 5;
        // The notice is drawn with blinkTimer 17 and not with 16.
        panel.blinkTimer = 17;
        List<String> texts = new ArrayList<>();
        // The canvas records every string drawn so the captions can be checked afterwards.
        Canvas g = new Canvas(480, 320) {
            @Override
            public void drawString(TextRenderer font, String s, int x, int y, int argb) {
                texts.add(s);
                super.drawString(font, s, x, y, argb);
            }
        };
        panel.context.paint(g);
        assertTrue(texts.contains(Assets.PANEL_TITLE));
        assertTrue(texts.contains(Assets.ITEM_LABEL_PREFIX + "item563"));
        // group 6 (template 63) costs 700 and 40,000,000
        assertTrue(texts.contains("- 700 item563"));
        assertTrue(texts.contains("- 40,000,000 bạc"));
        assertTrue(texts.contains("Kết")); // the empty output slot's caption
        assertTrue(texts.contains(Assets.COUNT_LABEL_PREFIX + "Sao"));
        // cell 5 of the 2-wide grid at (14, title + 20): column 1, row 2, framed as picked
        assertEquals(0xFFFFF600, g.target.getRGB(14 + 32, panel.getTitleHeight() + 20 + 64 + 10));
        // Column 0 of the same row is not framed, so only the picked cell is.
        assertNotEquals(0xFFFFF600, g.target.getRGB(14, panel.getTitleHeight() + 20 + 64 + 10));
        texts.clear();
        panel.blinkTimer = 16;
        panel.paint(g);
        assertFalse(texts.contains(Assets.COUNT_LABEL_PREFIX + "Sao"));
    }

    @Test
    public void tappingTheMainSlotOrAGridCellPicksItAndShowsItsItem() {
        panel.spriteArray[0] = sword;
        panel.gridItems[3] = stone;
        // A tap on the main slot at x 124 sets stage 1 and opens itemMenu with the sword's
        // template name.
        clickAt(panel, 124 + 5, panel.getTitleHeight() + 25);
        assertEquals(1, panel.stage);
        assertEquals(0, panel.slots[0].clickedIndex);
        assertEquals("item63", panel.itemMenu.text);
        assertSame(panel.itemMenu, panel.context.top());
        panel.slots[1].clickedIndex = 3;
        // Picking grid cell 3 sets stage 2 and clears the main slot's pick.
        panel.onItemClick(panel.slots[1].boundsAt(1002, panel), 0, 0);
        assertEquals(2, panel.stage);
        assertEquals(-1, panel.slots[0].clickedIndex);
        assertEquals("item563", panel.itemMenu.text);
        // cell 3 of the 2-wide grid is column 1, row 1; the popup sits one cell right of it
        assertEquals(14 + 64, panel.itemMenu.x);
    }

    @Test
    public void anUpdateBuildsThePreviewWithOption163Last() {
        sword.template.kind = 6;
        sword.template.group = 47;
        sword.state = 5;
        sword.items = new ItemOption[] {new ItemOption("148,1,-1"), new ItemOption("10,1,-1"),
                new ItemOption("11,1,-1"), new ItemOption("12,1,-1")};
        panel.spriteArray[0] = sword;
        panel.slots[0].clickedIndex = 0;
        panel.blinkTimer = 2;
        panel.context.update();
        // The update drops option 148, puts 166,60 and 173,20 first, keeps 10 and 11, inserts
        // 42,20 before 12 and appends 163,0.
        assertEquals("166,60,-1;173,20,-1;10,1,-1;11,1,-1;42,20,-1;12,1,-1;163,0,-1",
                OptionUtil.join(panel.spriteArray[1].items));
        assertEquals(5, panel.spriteArray[1].state);
        assertEquals(-1, panel.slots[0].clickedIndex);
        // The update also copies state 5 to the preview, clears the pick and counts blinkTimer
        // down from 2 to 1.
        assertEquals(1, panel.blinkTimer);
        // With the main slot empty, the next update clears the preview.
        panel.spriteArray[0] = null;
        panel.update();
        assertNull(panel.spriteArray[1]);
    }

    @Test
    public void theButtonSendsTheMainItemAndTheMaterialsOrShowsARedNotice() throws Exception {
        panel.spriteArray[0] = sword;
        panel.gridItems[1] = item(0, 12);
        panel.gridItems[4] = item(1, 13);
        click(panel, panel.actionButton);
        Packet sent = nextSent();
        assertEquals(-35, sent.type);
        // The packet holds the main item's position 4 and id 63, the material count 2, then each
        // material's id in cell order (12, 13).
        assertEquals(4, sent.readIntValue());
        assertEquals(63, sent.readIntValue());
        assertEquals(2, sent.readIntValue());
        assertEquals(12, sent.readIntValue());
        assertEquals(13, sent.readIntValue());

        // An empty grid logs the notice with the stone's name in red and sends nothing.
        panel.gridItems = new Item[6];
        click(panel, panel.actionButton);
        assertEquals(Messages.NOTICE + "item563", MessageLog.getInstance().messages.lastElement());
        assertEquals(0xffff0000, (int) MessageLog.getInstance().colors.lastElement());
        assertNothingSent();
    }

    @Test
    public void leavingGivesTheMainItemToItsContainerAndTheMaterialsToTheBag() {
        // The sword's position 4 picks its slot in the "bag" container, and the stone's position 2
        // picks its bag slot.
        Item[] container = new Item[5];
        Inventory.get().containers.put("bag", container);
        Inventory.get().items = new Item[3];
        panel.spriteArray[0] = sword;
        panel.gridItems[2] = stone;
        panel.close();
        assertSame(sword, container[4]);
        assertSame(stone, Inventory.get().items[2]);
        assertNull(panel.spriteArray[0]);
        assertNull(panel.gridItems[2]);
    }

    @Test
    public void theListModePacksUsableItemsAndItsButtonGivesTheItemsBack() throws Exception {
        Item used = item(0, 1);
        used.enabled = true;
        // Only the enabled item is listed, packed first and padded with nulls to the bag's length
        // of three.
        Inventory.get().items = new Item[] {item(0, 2), null, used};
        panel.dirty = true;
        // Switching to mode 2 clears the dirty flag.
        panel.setMode(2);
        assertFalse(panel.dirty);
        panel.update();
        assertArrayEquals(new Item[] {used, null, null}, panel.visibleItems);

        panel.gridItems[0] = stone;
        // In list mode the button returns grid items to the bag slot given by their position,
        // stays in mode 2 and sends nothing.
        click(panel, panel.actionButton);
        assertSame(stone, Inventory.get().items[2]);
        assertEquals(2, panel.getMode());
        assertNothingSent();
    }
}
