/*
 * Sets up CellTable around a sword whose options hold three gem options (199 to 201, all type 8 in
 * the option table) and a plain one, 12. The tests check painting, taps, the update that pulls the
 * gems into gridItems and scores them, the gem chooser, and the confirm that sends packet 0xd1.
 * The item and option tables use the index as id and "item" + id as name, so texts such as
 * "item407" follow straight from an id.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** The extract panel (CellTable, a public call: no first-commit line opens it): the main item's gems come out into the grid and the request 0xd1. */
public class CellTableTest extends StandInLog {

    CellTable panel;
    Item sword = new Item(61, false);
    /**
     * Option 298 with value 0. The chooser test expects its value to become 2 when two gems stay
     * in the item.
     */
    ItemOption tabs = new ItemOption("298,0,-1");
    /**
     * There are 410 templates so that indices up to 408, the highest gem item, exist.
     */
    ItemOptionTemplate[] items = templates(410);

    static ItemOptionTemplate[] templates(int n) {
        ItemOptionTemplate[] t = new ItemOptionTemplate[n];
        for (int i = 0; i < n; i++) {
            t[i] = new ItemOptionTemplate();
            t[i].id = i;
            t[i].name = "item" + i;
        }
        return t;
    }

    @Before
    public void panel() {
        ItemOptionTemplate[] options = templates(299);
        options[199].type = options[200].type = options[201].type = 8;
        GameData.getInstance().optionTemplates = options;
        GameData.getInstance().itemTemplates = items;
        // The column widths feed the score. Replacing them with {500, 60} later pushes the score
        // to its 600 cap.
        Metrics.screen.columnWidths = new int[] {40, 60};
        sword.pos = 4;
        sword.label = "bag";
        sword.template = items[61];
        // options 199..201 are gems that stand for items 406..408 (the last field: the widths they weigh); 12 is plain
        sword.items = new ItemOption[] {new ItemOption("199,0,-1,1"), new ItemOption("12,0,-1"),
                new ItemOption("200,0,-1,0"), new ItemOption("201,0,-1,0"), tabs};
        // The panel is pushed onto its own context stack, so popups opened from it land on top of
        // it there.
        panel = new CellTable(new ScreenStack());
        panel.context.push(panel);
    }

    @Test
    public void itPaintsItsFrameTitleBothSlotsTheFourByFourGridAndTheScore() {
        panel.spriteArray[0] = sword;
        panel.update();
        Canvas g = new Canvas(panel.width, panel.height);
        panel.paint(g);
        // top is the grid's top edge. Cells are 32 pixels apart, so 14 + 96 is the fourth column
        // and top + 96 the fourth row, while 14 + 128 lies past the grid.
        int top = panel.getTitleHeight() + 20;
        assertEquals(0xFFC8AA5A, g.target.getRGB(2, 2)); // the frame's corner
        assertTrue(hasColour(g, -10831436, 14, top - 20, 100, 20)); // the title
        for (int x : new int[] {162, 242, 14 + 96}) {
            assertEquals(0xFF463C32, g.target.getRGB(x + 2, top + 2)); // both slots and the grid's 4th column
        }
        assertEquals(0xFF463C32, g.target.getRGB(14 + 2, top + 96 + 2)); // its 4th row
        assertNotEquals(0xFF463C32, g.target.getRGB(14 + 128 + 2, top + 2));
        assertEquals(0xFF2F6DB5, g.target.getRGB(panel.actionButton.x + 2, panel.actionButton.y + 2)); // the action button
        // the score line, as the text drawn alone over the panel without a main item
        panel.spriteArray[0] = null;
        Canvas expected = new Canvas(panel.width, panel.height);
        panel.paint(expected);
        TextRenderer.drawString(TextRenderer.defaultFont, expected, Strings.scorePrefix + 180 + Strings.scoreSuffix,
                149, panel.getTitleHeight() + 108, 0, -30976, -16777216);
        // Only the band from x 145 across rows top + 80 to top + 101 is compared, so the two
        // paintings may differ anywhere else.
        for (int y = top + 80; y < top + 102; y++) {
            for (int x = 145; x < panel.width; x++) {
                assertEquals(expected.target.getRGB(x, y), g.target.getRGB(x, y));
            }
        }
    }

    /**
     * Scans the w by h box from (x, y) and returns true on the first pixel that equals the ARGB
     * colour exactly.
     */
    static boolean hasColour(Canvas g, int colour, int x, int y, int w, int h) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                if (g.target.getRGB(i, j) == colour) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aTapOnTheEmptyMainSlotTurnsToTheListAndATapOnASlotOrTheGridShowsItsItemThatStaysPickedUnderItsPopup() {
        // With no main item, a tap on slot 0 is expected to switch to mode 2 and log
        // Messages.noTarget.
        panel.onItemClick(panel.slots[0].boundsAt(1001, panel), 0, 0);
        assertEquals(2, panel.getMode());
        assertEquals(Messages.noTarget, MessageLog.getInstance().messages.lastElement());
        panel.mode = 0;
        panel.spriteArray[0] = sword;
        panel.slots[0].clickedIndex = 0;
        panel.onItemClick(panel.slots[0].boundsAt(1001, panel), 0, 0);
        assertEquals("item61", panel.itemMenu.text);
        Item gem = new Item(407, true);
        gem.template = items[407];
        panel.gridReady = true; // the grid keeps what it shows
        panel.gridItems[6] = gem;
        panel.slots[2].clickedIndex = 6;
        panel.onItemClick(panel.slots[2].boundsAt(1003, panel), 0, 0);
        assertEquals("item407", panel.itemMenu.text);
        assertSame(panel.itemMenu, panel.context.top());
        // Opening the grid item's popup clears the main slot's pick to -1.
        assertEquals(-1, panel.slots[0].clickedIndex);
        panel.context.update(); // the popup is on top: the stack ticks it, not the panel
        Canvas g = new Canvas(panel.width, panel.height);
        panel.paint(g);
        // row 1, column 2 of the grid is framed as picked
        assertEquals(SlotScreensTest.YELLOW, g.target.getRGB(14 + 64, panel.getTitleHeight() + 20 + 32 + 10));
    }

    @Test
    public void theUpdateTakesTheGemsOutOfThePreviewIntoTheGridAndScoresTheirWeightsUpTo600() {
        panel.spriteArray[0] = sword;
        panel.update();
        // After the update the first cell holds 406, the gem of option 199.
        assertEquals(406, panel.gridItems[0].id);
        assertEquals(100, panel.gridItems[0].getLevel()); // widths 40 + 60 up to column 1
        panel.slots[2].clickedIndex = 0;
        panel.onItemClick(panel.slots[2].boundsAt(1003, panel), 0, 0);
        assertEquals("item406", panel.itemMenu.text); // a gem has the item table's template of its id
        assertEquals(408, panel.gridItems[2].id);
        assertNull(panel.gridItems[3]);
        // Option 199's last field is 1 and the other two are 0, which matches 180 = 100 + 40 + 40.
        assertEquals(180, panel.score);
        // The preview in spriteArray[1] keeps only the plain option and option 298, while the
        // sword itself still has all five options.
        assertArrayEquals(new ItemOption[] {sword.items[1], tabs}, panel.spriteArray[1].items);
        assertEquals(5, sword.items.length);
        assertEquals(0, tabs.getValue()); // no gem is kept
        Metrics.screen.columnWidths = new int[] {500, 60};
        panel.update();
        assertEquals(600, panel.score);
    }

    @Test
    public void theChooserOffersTheGemsOfAMainItemTakenFromTheListAndWithoutOneIsLocked() {
        // A refresh with no main item is expected to leave the chooser locked.
        panel.refresh();
        assertTrue(panel.gemChoice.locked);
        sword.enabled = true;
        Inventory.get().items = new Item[] {sword};
        clickAt(panel, panel.width - 5, 5); // the list tab
        clickAt(panel, 14 + 5, panel.getTitleHeight() + 15); // the sword, the list's first item
        assertSame(sword, panel.spriteArray[0]);
        assertFalse(panel.gemChoice.locked);
        // The chooser lists the default title and then one entry per gem. The indices list maps
        // each entry to its gem item id, with -1 for the title.
        assertArrayEquals(new String[] {Texts.defaultTitle, "item406", "item407", "item408"}, panel.gemChoice.model.items);
        assertEquals(Arrays.asList(-1, 406, 407, 408), panel.indices);
    }

    @Test
    public void zeroAsksTheConfirmAndItsAnswerSendsTheItemAndTheGemChosenWhichAloneComesOut() throws Exception {
        panel.spriteArray[0] = sword;
        panel.refresh();
        // Two clicks at the same point of gemChoice are expected to leave gem 407 chosen. Only
        // that gem comes out, and the other two count in option 298.
        clickAt(panel, panel.gemChoice.x + 50, panel.gemChoice.y + 10);
        clickAt(panel, panel.gemChoice.x + 50, panel.gemChoice.y + 10);
        panel.update();
        assertEquals(407, panel.gridItems[0].id);
        assertNull(panel.gridItems[1]);
        assertEquals(52, panel.score); // 40, widened by 30%
        assertEquals(2, tabs.getValue()); // the two gems kept
        click(panel, panel.actionButton);
        MenuScreen confirm = (MenuScreen) panel.context.top();
        // The confirm is expected to show Messages.ERROR_FORMAT filled with the score 52. Button
        // 2001 answers it.
        assertEquals(TextRenderer.format(Messages.ERROR_FORMAT, "52"), confirm.message);
        click(confirm, button(confirm, 2001));
        // The 0xd1 packet is expected to carry three ints: the item id 61, its position 4 and the
        // chosen gem 407.
        Packet sent = nextSent();
        assertEquals((byte) 0xd1, sent.type);
        assertEquals(61, sent.readIntValue());
        assertEquals(4, sent.readIntValue());
        assertEquals(407, sent.readIntValue());
    }

    @Test
    public void withoutAMainItemZeroTellsInRedAndWhileARequestIsOutItTellsToWaitAndKeepsThePreview() throws Exception {
        // 0xffff0000 is opaque red.
        click(panel, panel.actionButton);
        assertEquals(Messages.noTarget, ((MenuScreen) panel.context.top()).message);
        assertEquals(0xffff0000, ((MenuScreen) panel.context.top()).textColor);
        panel.context.remove(panel.context.top());
        panel.spriteArray[0] = sword;
        // With gridReady set before the update, the preview in spriteArray[1] is expected to stay
        // null. The action button then shows READY_LABEL and sends nothing.
        panel.gridReady = true;
        panel.update();
        assertNull(panel.spriteArray[1]);
        click(panel, panel.actionButton);
        assertEquals(Messages.READY_LABEL, ((MenuScreen) panel.context.top()).message);
        assertNothingSent();
    }

    @Test
    public void zeroOnTheListAndLeavingTheStackGiveTheMainItemBack() {
        // The container is keyed by the sword's label "bag" and has six slots. The sword is
        // expected back at its pos 4, both from the action button in mode 2 and from close.
        Item[] bag = new Item[6];
        Inventory.get().containers.put("bag", bag);
        panel.spriteArray[0] = sword;
        panel.setMode(2);
        click(panel, panel.actionButton);
        assertSame(sword, bag[4]);
        assertNull(panel.spriteArray[0]);
        bag[4] = null;
        panel.mode = 0;
        panel.spriteArray[0] = sword;
        panel.close();
        assertSame(sword, bag[4]);
        assertNull(panel.spriteArray[0]);
    }
}
