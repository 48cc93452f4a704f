/*
 * Tests SlotMenu, a panel with a main slot and a two-by-three grid of material cells. It covers
 * what the panel paints, what taps on its slots show, the fill button, and update() recomputing
 * stat labels from the chosen option row. It also covers the confirm that sends a type 106 packet
 * and close() giving items back. panel() installs a single "+# hp" option template, gives the pet
 * two options on it and pushes the panel onto its own context, so paint and update go through the
 * stack.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The feed panel (SlotMenu, a public call: no first-commit line opens it): paint, taps, update, request 106, give-back. */
public class SlotMenuTest extends StandInLog {

    SlotMenu panel;
    Item pet = ListedSheetTableTest.item(7, 50);

    /**
     * Builds an item whose menu text is item160, at the given position, and sets its quantity.
     */
    static Item stack(int pos, int quantity) {
        Item stack = ListedSheetTableTest.item(pos, 160);
        stack.quantity = quantity;
        return stack;
    }

    @Before
    public void panel() {
        ItemOptionTemplate hp = new ItemOptionTemplate();
        hp.name = "+# hp";
        GameData.getInstance().optionTemplates = new ItemOptionTemplate[] {hp};
        pet.label = "bag";
        pet.items = new ItemOption[] {new ItemOption("0,5,100"), new ItemOption("0,7,100")};
        panel = new SlotMenu(new ScreenStack());
        panel.context.push(panel);
    }

    @Test
    public void paintsItsFrameTitleMainSlotAndTheTwoByThreeGridWithThePickedCell() {
        panel.slots[1].clickedIndex = 5; // row 2, column 1
        panel.blinkTimer = 17;
        UpgradePanelsTest.TextCanvas g = new UpgradePanelsTest.TextCanvas();
        panel.context.paint(g);
        assertTrue(g.texts.contains(Assets.PANEL_TITLE));
        assertTrue(g.texts.contains(Texts.topLabel));
        assertTrue(g.texts.contains(Texts.warning));
        int top = panel.getTitleHeight() + 20;
        // The picked cell's yellow shows in the third row at y top + 74 and not in the second, and
        // the main slot at x 124 draws something a blank canvas lacks.
        assertEquals(SlotScreensTest.YELLOW, g.target.getRGB(14 + 32, top + 64 + 10));
        assertNotEquals(SlotScreensTest.YELLOW, g.target.getRGB(14 + 32, top + 32 + 10));
        assertNotEquals(new Canvas(320, 240).target.getRGB(124 + 15, top + 15), g.target.getRGB(124 + 15, top + 15));
        panel.blinkTimer = 16; // the warning is off 3 ticks in 14
        UpgradePanelsTest.TextCanvas off = new UpgradePanelsTest.TextCanvas();
        panel.paint(off);
        assertFalse(off.texts.contains(Texts.warning));
    }

    @Test
    public void tapsOnTheMainSlotAndAGridCellShowTheirItemAndAnEmptyMainSlotTurnsToTheList() {
        int top = panel.getTitleHeight() + 20;
        // With the main slot empty, a tap switches to mode 2 and logs noTarget; with the pet
        // there, the tap shows item50 at stage 1.
        clickAt(panel, 124 + 15, top + 15);
        assertEquals(2, panel.getMode());
        assertEquals(Messages.noTarget, MessageLog.getInstance().messages.lastElement());
        panel.mode = 0;
        panel.spriteArray[0] = pet;
        clickAt(panel, 124 + 15, top + 15);
        assertEquals(1, panel.stage);
        assertEquals("item50", panel.itemMenu.text);
        // A tap on grid cell 3 shows that stack's item160 text at stage 2 and leaves the menu on
        // top of the context.
        panel.gridItems[3] = stack(0, 1);
        panel.slots[1].clickedIndex = 3; // row 1, column 1
        panel.onItemClick(panel.slots[1].boundsAt(1002, panel), 0, 0);
        assertEquals(2, panel.stage);
        assertEquals("item160", panel.itemMenu.text);
        assertSame(panel.itemMenu, panel.context.top());
    }

    @Test
    public void theFillButtonMovesTheBagsUnboundStacksIntoFreeCellsWhileAnyIsFree() {
        Item stone = stack(2, 1), bound = stack(1, 1), other = ListedSheetTableTest.item(0, 5), second = stack(3, 1);
        bound.bound = true;
        Inventory.get().items = new Item[] {other, bound, stone, second};
        // Five of the six cells are filled, so only cell 5 is free. The unbound stone from bag
        // index 2 moves there and its bag slot becomes null. The bound stack stays, and the second
        // stack stays because no cell remains.
        for (int i = 0; i < 5; i++) {
            panel.gridItems[i] = other;
        }
        Player.getSelf().id = 9;
        click(panel, panel.fillButton);
        assertSame(stone, panel.gridItems[5]);
        assertArrayEquals(new Item[] {other, bound, null, second}, Inventory.get().items);
    }

    @Test
    public void theUpdateRaisesTheChosenRowByTheMaterialsAndStepsTheEffectAndTheNotice() {
        // The two stacks hold 30 + 20 = 50 materials for the chosen row 1, so its label is raised
        // while row 0 keeps its own +5. The update also clears the picked cell, removes an
        // indicator with 1 tick left and counts blinkTimer down from 1 to 0.
        panel.spriteArray[0] = pet;
        panel.gridItems[0] = stack(0, 30);
        panel.gridItems[4] = stack(1, 20);
        panel.label.select(1);
        panel.slots[1].clickedIndex = 3;
        panel.indicator = new Indicator();
        panel.indicator.remaining = 1;
        panel.blinkTimer = 1;
        panel.context.update();
        assertEquals("+5 hp", panel.statLabels[0].label);
        assertEquals("+12 hp", panel.statLabels[1].label); // 7 + 50 / 10
        assertFalse(panel.statLabels[1].hidden);
        assertEquals(-1, panel.slots[1].clickedIndex);
        assertNull(panel.indicator);
        assertEquals(0, panel.blinkTimer);
        // Without a main item the first stat label is hidden.
        panel.spriteArray[0] = null;
        panel.context.update();
        assertTrue(panel.statLabels[0].hidden);
    }

    @Test
    public void outsideModeZeroTheUpdatePacksTheBagsUsableItemsAndOnlyAChangeAwayFromZeroClearsDirty() {
        // setMode(0) leaves dirty set and setMode(2) clears it; the update then packs only the
        // enabled item to the front, giving [used, null, null].
        Item used = new Item(1);
        used.enabled = true;
        Inventory.get().items = new Item[] {new Item(2), null, used};
        panel.dirty = true;
        panel.setMode(0);
        assertTrue(panel.dirty);
        panel.setMode(2);
        assertFalse(panel.dirty);
        panel.context.update();
        assertArrayEquals(new Item[] {used, null, null}, panel.visibleItems);
    }

    @Test
    public void theConfirmSendsTheChosenOptionTheMainItemAndItsMaterialsOrTellsWhyNot() throws Exception {
        // The packet holds, in order, option row 1, the pet's 7 and 50, the count of 2 materials,
        // then 160 and 161.
        panel.spriteArray[0] = pet;
        panel.gridItems[1] = stack(0, 3);
        panel.gridItems[4] = ListedSheetTableTest.item(0, 161);
        panel.label.select(1);
        click(panel, panel.actionButton);
        Packet sent = nextSent();
        assertEquals(106, sent.type);
        assertEquals(1, sent.readIntValue());
        assertEquals(7, sent.readIntValue());
        assertEquals(50, sent.readIntValue());
        assertEquals(2, sent.readIntValue());
        assertEquals(160, sent.readIntValue());
        assertEquals(161, sent.readIntValue());
        // Raising the row's value to 100 makes the confirm log limitReached and send nothing; an
        // all-null grid logs emptySelection instead.
        pet.items[1].values[1] = 100;
        click(panel, panel.actionButton);
        assertEquals(Messages.limitReached, MessageLog.getInstance().messages.lastElement());
        assertNothingSent();
        panel.gridItems = new Item[6];
        click(panel, panel.actionButton);
        assertEquals(Messages.emptySelection, MessageLog.getInstance().messages.lastElement());
    }

    @Test
    public void leavingGivesTheMainItemBackToItsContainerAndTheMaterialsToTheBag() {
        // The pet's label "bag" names its container, and each item returns to its own position:
        // the pet built with 7 goes to bag[7], the stone built with 3 to the bag's index 3, and
        // both slots are emptied.
        Item[] bag = new Item[8];
        Inventory.get().containers.put("bag", bag);
        Inventory.get().items = new Item[5];
        Item stone = stack(3, 1);
        panel.spriteArray[0] = pet;
        panel.gridItems[1] = stone;
        panel.close();
        assertSame(pet, bag[7]);
        assertSame(stone, Inventory.get().items[3]);
        assertNull(panel.spriteArray[0]);
        assertNull(panel.gridItems[1]);
    }
}
