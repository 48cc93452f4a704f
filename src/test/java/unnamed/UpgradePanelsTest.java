/*
 * Fills GameData with item and option templates named "t" plus their id, then builds both panels,
 * each on its own stack. The tests drive the panels through paint, taps, update, confirm and
 * close. They check the drawn texts and pixels, the options in the preview, the packet that is
 * sent, and where items go back to on close. Both panels are BackgroundCacheLoaders with the same
 * fields, so each test runs identical steps on both, and ITEM and OPTION are indexed by the
 * panel's position.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * Upgrade panels B (SheetTableCellPanel: item 567, option 164) and C (CellSheet: item 353, option
 * 165), each built with its constructor and shown on a stack (public calls: no first-commit line
 * opens them).
 */
public class UpgradePanelsTest extends StandInLog {

    /**
     * Position 0 is panel B and 1 is panel C: the item whose name the panel shows, and the option
     * its preview ends with.
     */
    static final int[] ITEM = {567, 353}, OPTION = {164, 165};

    /** A canvas that keeps the texts drawn on it. */
    static class TextCanvas extends Canvas {
        /**
         * Collects every string passed to drawString, in paint order.
         */
        final List<String> texts = new ArrayList<>();

        TextCanvas() {
            super(480, 320);
        }

        @Override
        public void drawString(TextRenderer font, String s, int x, int y, int argb) {
            texts.add(s);
            // Still draws the string, so the pixel checks on the same canvas keep working.
            super.drawString(font, s, x, y, argb);
        }
    }

    static ItemOptionTemplate[] named(int size, int... ids) {
        // The array is sized so that every id is a valid index; ids that are not listed stay null.
        ItemOptionTemplate[] t = new ItemOptionTemplate[size];
        for (int id : ids) {
            t[id] = new ItemOptionTemplate();
            t[id].id = id;
            t[id].name = "t" + id;
        }
        return t;
    }

    static Item item(String label, int pos, int template) {
        Item item = new Item(template);
        item.label = label;
        item.pos = pos;
        // Sizing the array to template + 1 makes the id a valid index; only that one entry is
        // used.
        item.template = named(template + 1, template)[template];
        return item;
    }

    BackgroundCacheLoader[] panels;

    @Before
    public void show() {
        GameData.getInstance().itemTemplates = named(600, ITEM);
        GameData.getInstance().optionTemplates = named(300, OPTION);
        // Pairs of option id and type; these types shape the preview options checked below.
        int[][] types = {{10, 2}, {11, 6}, {12, 7}, {13, 1}, {148, 2}};
        for (int[] t : types) {
            (GameData.getInstance().optionTemplates[t[0]] = new ItemOptionTemplate()).type = t[1];
        }
        panels = new BackgroundCacheLoader[] {new SheetTableCellPanel(new ScreenStack()), new CellSheet(new ScreenStack())};
        for (BackgroundCacheLoader p : panels) {
            // Pushing each panel onto its own stack makes it the top screen for paint and update.
            p.context.push(p);
        }
    }

    @Test
    public void eachPaintsItsFrameTitleSlotsCostsGridAndBlinkingNotice() {
        for (int i = 0; i < 2; i++) {
            BackgroundCacheLoader p = panels[i];
            p.spriteArray[0] = item("bag", 3, 63);
            p.slots[0].clickedIndex = 0;
            p.slots[1].clickedIndex = 4;
            // At blinkTimer 17 the notice is drawn; at 16, set below, it is not.
            p.blinkTimer = 17;
            p.indicator = new Indicator();
            TextCanvas g = new TextCanvas();
            p.context.paint(g);
            String notice = Assets.COUNT_LABEL_PREFIX + "t" + OPTION[i];
            assertTrue(g.texts.toString(), g.texts.containsAll(Arrays.asList(Assets.PANEL_TITLE,
                    Assets.ITEM_LABEL_PREFIX + "t" + ITEM[i], "- 700 t" + ITEM[i], "- 40,000,000 bạc", "Kết", notice)));
            // Slots start 20 pixels below the title; the main slot, marked by clickedIndex 0, is
            // sampled at (124, top + 10).
            int top = p.getTitleHeight() + 20;
            assertEquals(SlotScreensTest.YELLOW, g.target.getRGB(124, top + 10)); // the main slot, picked
            // cell 4 of the grid of 2 columns by 3 rows: column 0, row 2
            assertEquals(SlotScreensTest.YELLOW, g.target.getRGB(14, top + 64 + 10));
            assertEquals(0xFFFFE000, g.target.getRGB(204 + 15, top + 15 - 3)); // the effect, on the second item
            p.blinkTimer = 16;
            TextCanvas off = new TextCanvas();
            p.paint(off);
            assertFalse(off.texts.contains(notice));
        }
    }

    @Test
    public void aTapOnAGridCellMarksItAndShowsItsItemsNameBesideIt() {
        for (BackgroundCacheLoader p : panels) {
            p.gridItems[4] = item("bag", 1, 567);
            p.slots[0].clickedIndex = 0;
            p.slots[1].clickedIndex = 4;
            p.onItemClick((HitRegion) p.createItems().elementAt(3), 0, 0); // after the two tabs: 1001, 1002
            // The tap sets stage 2, keeps index 4 in slot 1, clears slot 0's selection, and pushes
            // an item menu named after that cell's template.
            assertEquals(2, p.stage);
            assertEquals(4, p.slots[1].clickedIndex);
            assertEquals(-1, p.slots[0].clickedIndex);
            assertEquals("t567", p.itemMenu.text);
            assertEquals(14 + 32, p.itemMenu.x); // one cell right of column 0
            assertSame(p.itemMenu, p.context.top());
        }
    }

    /**
     * Puts an item with the given group, options and extras in the main slot, runs one update, and
     * returns the preview's options joined as text.
     */
    static String preview(BackgroundCacheLoader p, int group, String options, String extras) {
        Item main = item("bag", 3, 7);
        main.template.group = group;
        main.id = 2;
        main.state = 5;
        main.items = new SkillClan() {{ strOptions = options; }}.getOptions();
        if (extras != null) main.extras = new ItemOption[] {new ItemOption(extras)};
        p.spriteArray[0] = main;
        p.context.update();
        // The preview is a separate item that copies the main item's state, 5.
        assertEquals(5, p.spriteArray[1].state);
        assertNotSame(main, p.spriteArray[1]);
        return OptionUtil.join(p.spriteArray[1].items);
    }

    @Test
    public void theUpdateBuildsThePreviewWithItsOptionLast() {
        // In both expected strings the panel's own option, 164 for B and 165 for C, comes last
        // with value 0.
        assertEquals("256,4,-1;173,20,-1;10,1,-1;12,1,-1;253,2000,-1;99,1,-1;164,0,-1",
                preview(panels[0], 65, "10,1,-1;12,1,-1", "99,1,-1"));
        assertEquals("13,1,-1;169,10,-1;254,10,-1;10,1,-1;11,1,-1;47,150,-1;12,1,-1;165,0,-1",
                preview(panels[1], 47, "148,1,-1;13,1,-1;10,1,-1;11,1,-1;12,1,-1", null));
    }

    @Test
    public void theConfirmSendsTheMainItemAndTheFilledMaterialsOrARedNotice() throws Exception {
        for (int i = 0; i < 2; i++) {
            BackgroundCacheLoader p = panels[i];
            p.spriteArray[0] = item("bag", 3, 77);
            click(p, button(p, 0));
            // With no materials, the confirm shows a red notice naming the needed item and sends
            // nothing.
            assertEquals(Messages.NOTICE + "t" + ITEM[i], MessageLog.getInstance().messages.lastElement());
            assertEquals(0xffff0000, (int) MessageLog.getInstance().colors.lastElement());
            assertNothingSent();
            // With materials in cells 1 and 5, the packet holds the main position 3, its template
            // 77, the count 2, and then templates 5 and 9 in cell order.
            p.gridItems[1] = item("bag", 0, 5);
            p.gridItems[5] = item("bag", 2, 9);
            click(p, button(p, 0));
            Packet sent = nextSent();
            assertEquals(-35, sent.type);
            // B writes the position and the count as ints, C as shorts
            assertEquals(3, i == 0 ? sent.readIntValue() : sent.readShortValue());
            assertEquals(77, sent.readIntValue());
            assertEquals(2, i == 0 ? sent.readIntValue() : sent.readShortValue());
            assertEquals(5, sent.readIntValue());
            assertEquals(9, sent.readIntValue());
        }
    }

    @Test
    public void leavingGivesTheMainItemBackToItsContainerAndTheMaterialsToTheBag() {
        for (BackgroundCacheLoader p : panels) {
            Item[] chest = new Item[5];
            Inventory.get().containers.put("chest", chest);
            Inventory.get().items = new Item[3];
            Item main = item("chest", 3, 7), stone = item("bag", 2, 5);
            p.spriteArray[0] = main;
            p.gridItems[4] = stone;
            // Closing returns the main item to the "chest" container at its position 3, and the
            // grid stone to bag slot 2.
            p.close();
            assertSame(main, chest[3]);
            assertSame(stone, Inventory.get().items[2]);
            assertNull(p.spriteArray[0]);
            assertNull(p.gridItems[4]);
        }
    }

    @Test
    public void outsideModeZeroTheUpdatePacksTheBagsUsableItems() {
        for (BackgroundCacheLoader p : panels) {
            Item used = new Item(1);
            used.enabled = true;
            Inventory.get().items = new Item[] {new Item(2), null, used};
            p.setMode(2);
            p.context.update();
            // In mode 2, update copies only enabled bag items into visibleItems, packed from index
            // 0 with the rest null.
            assertArrayEquals(new Item[] {used, null, null}, p.visibleItems);
        }
    }

    @Test
    public void theCloseHookClearsTheFlagBOnAChangeAwayFromZeroCAlwaysAndDropsItsSecondItem() {
        BackgroundCacheLoader b = panels[0], c = panels[1];
        b.dirty = c.dirty = true;
        c.spriteArray[1] = new Item(1);
        // Setting B to mode 0 keeps its dirty flag and mode 2 clears it; C clears the flag on any
        // mode and also drops spriteArray[1].
        b.setMode(0);
        assertTrue(b.dirty);
        b.setMode(2);
        assertFalse(b.dirty);
        c.setMode(0);
        assertFalse(c.dirty);
        assertNull(c.spriteArray[1]);
    }
}
