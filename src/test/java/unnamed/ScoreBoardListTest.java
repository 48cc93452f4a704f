/*
 * Tests ItemListScreen drawn over the shared score board from AppHolder. The list's height follows
 * the number of entries, each entry's picture is painted, and the top row is coloured yellow. It
 * also reports an empty board, opens a dialog when tapped, and follows the board's display mode.
 * The board is shared state, so open() empties it, resets its mode and opens it before each test,
 * and reset() empties and closes it afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The HUD's score board list (ItemListScreen) over AppHolder's score board. */
public class ScoreBoardListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    ScoreBoard board = AppHolder.get().scoreBoard;
    ScreenStack stack = new ScreenStack();
    /**
     * The list sits at (10, 20), so every pixel probe below adds 10 to x and 20 to y.
     */
    ItemListScreen list = new ItemListScreen(10, 20, 150, 40, null);

    @Before
    public void open() {
        board.entries.removeAllElements();
        board.displayMode = 0;
        board.open = true;
        stack.push(list);
    }

    @After
    public void reset() {
        board.entries.removeAllElements();
        board.open = false;
    }

    /**
     * Appends an entry whose picture key is "face", so it loads the image stored under that key;
     * the score is narrowed to a short.
     */
    void add(String name, int score) {
        ScoreEntry e = new ScoreEntry();
        e.name = name;
        e.imageKey = "face";
        e.score = (short) score;
        board.entries.addElement(e);
    }

    /**
     * Scans the half-open rectangle x0..x1-1 by y0..y1-1 for an exact ARGB match; an empty
     * rectangle returns false.
     */
    static boolean has(Canvas g, int color, int x0, int y0, int x1, int y1) {
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                if (g.target.getRGB(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rowsResizeTheListAndTheTopRowIsYellow() throws Exception {
        // Points the byte store at the temporary folder so the green 4 × 4 PNG written under
        // "face" is the picture each row loads.
        ByteStore.dir = tmp.getRoot();
        BufferedImage face = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics paint = face.getGraphics();
        paint.setColor(java.awt.Color.GREEN);
        paint.fillRect(0, 0, 4, 4);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(face, "png", png);
        ByteStore.write("face", png.toByteArray());
        add("An", 90);
        add("Binh", 70);
        add("Chi", 50);
        stack.update();
        // The heights seen in this class fit 16 px per row: 3 rows give 48 here, 8 entries are
        // capped at 6 rows for 96, and one row or an empty board is raised to the 32 minimum.
        assertEquals(48, list.height);
        Canvas g = new Canvas(480, 320);
        stack.paint(g);
        // the board's box takes the list's size, 14 taller
        assertEquals(62, board.expandedHeight);
        assertEquals(list.width, board.expandedWidth);
        // each row's picture, 14 px square at x 5
        assertEquals(0xFF00FF00, g.target.getRGB(10 + 12, 20 + 15 + 10));
        // The first row's band, y 2 to 15 inside the list, must hold the yellow; the second row's
        // band, y 17 to 30, holds white and no yellow.
        assertTrue(has(g, 0xFFFFE000, 10 + 22, 20 + 2, 10 + 100, 20 + 16));
        assertFalse(has(g, 0xFFFFE000, 10 + 22, 20 + 17, 10 + 100, 20 + 31));
        assertTrue(has(g, 0xFFFFFFFF, 10 + 22, 20 + 17, 10 + 100, 20 + 31));
    }

    @Test
    public void atMostSixRowsAndAtLeast32High() {
        for (int i = 0; i < 8; i++) {
            add("P" + i, 100 - i);
        }
        stack.update();
        assertEquals(96, list.height);
        // setSize(1) drops every entry after the first, leaving a single row.
        board.entries.setSize(1);
        stack.update();
        assertEquals(32, list.height);
    }

    @Test
    public void anEmptyBoardSaysSo() {
        Canvas g = new Canvas(480, 320);
        stack.paint(g);
        assertEquals(32, list.height);
        assertTrue(has(g, 0xFF88CC22, 10 + 4, 20, 10 + 100, 20 + 16));
    }

    @Test
    public void aTapOpensTheBoardDialogAndAClosedBoardTakesNone() {
        // The tap must push a TabbedDialog; once the board is closed, createItems returns no
        // items, so the list takes no taps.
        PopupsTest.click(stack, list, 4000);
        assertTrue(stack.top() instanceof TabbedDialog);
        board.open = false;
        assertTrue(list.createItems().isEmpty());
    }

    @Test
    public void displayModeForcesTheBoxOpenOrClosed() {
        // Mode 2 keeps the box inactive and mode 1 makes it active after a paint. The expected
        // limit of 46 is the empty list's 32 plus the same 14 extra seen in expandedHeight.
        board.displayMode = 2;
        list.paint(new Canvas(480, 320));
        assertFalse(board.isActive());
        board.displayMode = 1;
        list.rendered = false;
        list.paint(new Canvas(480, 320));
        assertTrue(board.isActive());
        assertEquals(46, board.heightAnimation.limit);
    }
}
