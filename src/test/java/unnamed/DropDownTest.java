package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The text drop-down (ItemCatalog) and the icon drop-down (RenderState) on a screen stack. */
public class DropDownTest {

    static void click(Context2 ctx, int x, int y) {
        ctx.press(x, y);
        ctx.release(x, y);
    }

    static String[] names(int n) {
        String[] s = new String[n];
        for (int i = 0; i < n; i++) {
            s[i] = "Row " + i;
        }
        return s;
    }

    @Test
    public void opensPicksAfterFourTicksClosesAndTellsTheOwner() {
        Context2 ctx = new Context2();
        PopupsTest.Owner owner = new PopupsTest.Owner();
        ArgumentHolder args = new ArgumentHolder(7, new String[] {"Low", "Medium", "High"});
        ItemCatalog box = new ItemCatalog(10, 10, 120, 5, args, owner, 0, true);
        ctx.show(owner);
        ctx.show(box);
        assertEquals(20, box.height);
        click(ctx, 15, 15);
        assertTrue(box.expanded);
        assertEquals(121, box.height);
        // row 2 of the list, which starts 21 below the box
        click(ctx, 20, 10 + 21 + 2 * 20 + 5);
        assertEquals(4, box.closeDelay);
        for (int i = 0; i < 3; i++) {
            ctx.update();
        }
        assertEquals(-1, args.index);
        ctx.update();
        assertEquals(2, args.index);
        assertFalse(box.expanded);
        assertEquals(20, box.height);
        assertEquals(7, owner.event);
        assertSame(args, owner.data);
    }

    @Test
    public void openingScrollsToTheSelectionAndTheHeaderClosesIt() {
        Context2 ctx = new Context2();
        ArgumentHolder args = new ArgumentHolder(1, names(12));
        args.index = 9;
        ItemCatalog box = new ItemCatalog(0, 100, 120, 5, args, new PopupsTest.Owner(), 1, false);
        ctx.show(box);
        click(ctx, 5, 105);
        // opening upwards, the list sits above the header
        assertTrue(box.cursor.y < 0);
        assertTrue(box.cursor.scrollIndex > 0);
        assertTrue(box.cursor.isItemVisible(9));
        assertEquals(9, box.cursor.clickedIndex);
        for (int i = 0; i < 40; i++) {
            ctx.update();
        }
        assertEquals(box.cursor.scrollIndex * 20, box.cursor.scrollPos);
        click(ctx, 5, 105);
        assertFalse(box.expanded);
    }

    @Test
    public void longLabelsAreCutToTheirFirstLineInTheHeader() {
        String text = "A very long label that cannot fit";
        ItemCatalog box = new ItemCatalog(0, 0, 60, 3, new ArgumentHolder(1, new String[] {text, "B"}), new PopupsTest.Owner(), 0, false);
        assertTrue(box.names[0].endsWith("..."));
        assertTrue(text.startsWith(box.names[0].substring(0, box.names[0].length() - 3)));
        assertEquals("B", box.names[1]);
        assertEquals(text, box.arguments.names[0]);
    }

    @Test
    public void disabledBoxOffersNoRegionsAndIgnoresClicks() {
        ItemCatalog box = new ItemCatalog(0, 0, 100, 3, new ArgumentHolder(1, names(3)), new PopupsTest.Owner(), 0, true);
        box.disabled = true;
        assertNull(box.createItems());
        box.onItemClick(new Item3(-1000, 0, 0, 100, 20, null, box), 5, 5);
        assertFalse(box.expanded);
    }

    @Test
    public void openListDrawsTheSelectedRowHighlighted() {
        ArgumentHolder args = new ArgumentHolder(1, names(3));
        args.index = 1;
        ItemCatalog box = new ItemCatalog(0, 0, 100, 3, args, new PopupsTest.Owner(), 0, true);
        box.onItemClick(new Item3(-1000, 0, 0, 100, 20, null, box), 5, 5);
        Canvas g = new Canvas(120, 100);
        box.paint(g);
        // header fill image 14, list background -16, the selected row (1) in -7
        assertEquals(0xFF283C6E, g.target.getRGB(4, 4));
        assertEquals(0xFF1E1E28, g.target.getRGB(2, 21 + 2));
        assertEquals(0xFF14786E, g.target.getRGB(2, 21 + 20 + 2));
        assertEquals(0, g.translateX);
    }

    @Test
    public void iconDropDownOpensUpwardsAndNoticesRowSeven() {
        Context2 ctx = new Context2();
        short[] icons = new short[10];
        ArgumentHolder args = new ArgumentHolder(3, icons, names(10));
        args.index = 2;
        RenderState box = new RenderState(0, 200, 0, 0, 5, args, new PopupsTest.Owner(), false);
        ctx.show(box);
        box.onItemClick(new Item3(-1000, 0, 0, 20, 20, null, box), 5, 5);
        assertTrue(box.expanded);
        assertEquals(100, box.height);
        assertEquals(21 - 100, box.cursor.y);
        assertEquals(2, box.cursor.clickedIndex);
        box.cursor.clickedIndex = 7;
        box.onItemClick(new Item3(-1002, 0, 0, 20, 20, box.cursor, box), 5, 5);
        MenuScreen notice = (MenuScreen) GameContext.getInstance().current.top();
        assertEquals(TextIds.SLOT_SEVEN_MESSAGE, notice.message);
        assertEquals(-3407617, notice.textColor);
        for (int i = 0; i < 4; i++) {
            ctx.update();
        }
        assertEquals(7, args.index);
        assertFalse(box.expanded);
        assertEquals(8, box.getDisplayIndex());
    }

    @Test
    public void displayIndexSkipsSevenAndCapsAtNine() {
        ArgumentHolder args = new ArgumentHolder(3, new short[12], names(12));
        RenderState box = new RenderState(0, 0, 0, 0, 5, args, new PopupsTest.Owner(), false);
        int[][] cases = {{3, 3}, {6, 6}, {7, 8}, {8, 9}, {10, 9}};
        for (int[] c : cases) {
            box.setSelectedIndex((byte) c[0]);
            assertEquals(c[1], box.getDisplayIndex());
        }
    }
}
