/*
 * Drives the combine panel, a MainMenu pushed onto its own ScreenStack, through clicks, updates,
 * closing and mode changes, then checks what it shows and what it sends. Before each test, the
 * ring (id 5) is set to sit at position 3 of the container labelled "bag". Packets are read back
 * with nextSent, and clicks go through click and clickAt, all from the StandInLog base. Most tests
 * first put the ring in slot 0 of spriteArray, because the panel's requests and its close path
 * work on that slot.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Before;
import org.junit.Test;

/** The combine panel (MainMenu, a public call: no first-commit line opens it): its main item, materials and requests. */
public class CombinePanelTest extends StandInLog {

    MainMenu panel;
    Item ring = new Item(5);

    /**
     * Runs before each test. Pushing the panel onto its own context makes it the top screen, so
     * the item menu that a grid tap opens is pushed above it, as the grid test asserts.
     */
    @Before
    public void panel() {
        ring.label = "bag";
        ring.pos = 3;
        ring.template = new ItemOptionTemplate();
        ring.template.name = "Nhẫn";
        panel = new MainMenu(new ScreenStack());
        panel.context.push(panel);
    }

    @Test
    public void theMainSlotAndTheGridTakeClicksButNotTheSecondSlot() {
        // Id 0 is the close region, 1001 the main slot and 1003 the material grid. The second
        // slot, 1002, must get no hit region.
        Vector ids = SlotScreensTest.indices(panel.hitRegions());
        assertTrue(ids.contains(0)); // close
        assertTrue(ids.contains(1001) && ids.contains(1003));
        assertFalse(ids.contains(1002));
    }

    @Test
    public void closeAsksFirstAndTheAnswerSendsTheItemsPlaceAndUpdateMenuSendsItToo() throws Exception {
        panel.spriteArray[0] = ring;
        // The action button only opens a confirm dialog, and that dialog lands on GameContext's
        // current stack, not on the panel's own context.
        click(panel, panel.actionButton);
        ScreenStack dialogs = GameContext.getInstance().current;
        MenuScreen confirm = (MenuScreen) dialogs.top();
        assertEquals(Texts.confirmText, confirm.message);
        // Answering with button 2001 sends command -51. Its payload is the item's container label
        // and then its position, the "bag" and 3 set up in panel().
        click(confirm, button(confirm, 2001));
        Packet sent = nextSent();
        assertEquals(-51, sent.type);
        assertEquals("bag", sent.readString());
        assertEquals(3, sent.readInt());
        // updateMenu sends its own request, -52, with no confirm step.
        panel.updateMenu();
        assertEquals(-52, nextSent().type);
    }

    @Test
    public void anEmptyMainSlotTurnsToTheListAndAFullOneShowsItsItem() {
        // With slot 0 empty, a click on region 1001 switches the panel to mode 2, the list.
        panel.onItemClick(panel.cells[0].boundsAt(1001, panel), 0, 0);
        assertEquals(2, panel.getMode());
        // Mode goes back to 0 and the cell's clickedIndex is set to 0, so the second click is
        // judged as a click on a filled slot. That opens the item menu with the template's name
        // and selectedIndex 1.
        panel.mode = 0;
        panel.spriteArray[0] = ring;
        panel.cells[0].clickedIndex = 0;
        panel.onItemClick(panel.cells[0].boundsAt(1001, panel), 0, 0);
        assertEquals(1, panel.selectedIndex);
        assertEquals("Nhẫn", panel.itemMenu.text);
    }

    @Test
    public void aTapOnAGridCellPicksThatCellOfFourColumnsAndTheFrameIsDrawn() {
        Item stone = new Item(9);
        stone.template = ring.template;
        // Material index 6 is what a four-column grid gives for row 1, column 2: 1 × 4 + 2 = 6.
        // The click lands 69 and 37 pixels past the grid origin.
        panel.materials[6] = stone;
        // row 1, column 2 of the grid at (14, title + 20)
        clickAt(panel, 14 + 64 + 5, panel.getTitleHeight() + 20 + 32 + 5);
        assertEquals(6, panel.cells[2].clickedIndex);
        // A tap on a filled grid cell records the cell and pushes the item menu onto the panel's
        // context.
        assertSame(panel.itemMenu, panel.context.top());
        Canvas g = new Canvas(480, 320);
        panel.paint(g);
        // The picked cell is outlined in SlotScreensTest.YELLOW. The sampled pixel lies on the
        // cell's left edge, ten pixels into row 1.
        assertEquals(SlotScreensTest.YELLOW, g.target.getRGB(14 + 64, panel.getTitleHeight() + 20 + 32 + 10));
        // no transition runs, so the static frame is drawn: its left edge
        assertNotEquals(0, g.target.getRGB(1, panel.height / 2));
    }

    @Test
    public void leavingPutsTheOfferedItemBackInItsContainer() {
        // A five-slot array registered under "bag" gives close somewhere to put the ring back, at
        // its stored position 3.
        Item[] bag = new Item[5];
        Inventory.get().containers.put("bag", bag);
        panel.spriteArray[0] = ring;
        panel.close();
        assertSame(ring, bag[3]);
        assertNull(panel.spriteArray[0]);
    }

    @Test
    public void anUpdateListsTheTitleAndItsTypeFourteenPartsByNameAndTheListTabPacksUsableItems() {
        // Option templates are indexed by option id. Option 14 gets type 14 and a name with
        // different case and surrounding spaces from the item template "đá xanh". The test expects
        // that template (id 77) to be found anyway.
        ItemOptionTemplate[] options = new ItemOptionTemplate[20];
        for (int i = 0; i < options.length; i++) {
            options[i] = new ItemOptionTemplate();
        }
        options[14].type = 14;
        options[14].name = " Đá Xanh ";
        GameData.getInstance().optionTemplates = options;
        ItemOptionTemplate blue = new ItemOptionTemplate();
        blue.id = 77;
        blue.name = "đá xanh";
        ItemOptionTemplate red = new ItemOptionTemplate();
        red.name = "đá đỏ";
        GameData.getInstance().itemTemplates = new ItemOptionTemplate[] {red, blue};
        ring.items = new ItemOption[] {new ItemOption("14,0"), new ItemOption("3,0")};
        panel.spriteArray[0] = ring;
        panel.update();
        // Material 0 is the titled item itself (id 5) and material 1 is the matched part, with its
        // flag set. Option 3 has a default template, so it adds nothing and material 2 stays null.
        assertEquals(5, panel.materials[0].id);
        assertEquals(77, panel.materials[1].id);
        assertTrue(panel.materials[1].flag);
        assertNull(panel.materials[2]);

        Item used = new Item(1);
        used.enabled = true;
        // In mode 2, update packs only enabled inventory items into visibleItems from index 0. The
        // disabled Item(2) and the null entry are skipped, so used moves up to the front.
        Inventory.get().items = new Item[] {new Item(2), null, used};
        panel.mode = 2;
        panel.update();
        assertSame(used, panel.visibleItems[0]);
        assertNull(panel.visibleItems[1]);
    }

    @Test
    public void turningToTheListWhileActiveDropsTheTitle() {
        panel.spriteArray[0] = ring;
        panel.isActive = true;
        // Switching to the list while the panel is active empties slot 0 and clears isActive.
        panel.setMode(2);
        assertNull(panel.spriteArray[0]);
        assertFalse(panel.isActive);
    }
}
