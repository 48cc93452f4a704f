/*
 * Subclasses BaseTileGrid as Grid, whose init throws a preset static fault and whose refresh
 * records its argument in log. This lets the tests check construction after a failing init, the
 * static update and onDraw's call through the callback.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

/** The grid base's jobs: construction runs init, update, and onDraw through the callback's slot. */
public class BaseTileGridTest {
    static class Grid extends BaseTileGrid {
        /**
         * The fault is static so it can be set before the constructor runs init. It is cleared in
         * finally so that later Grid instances build normally.
         */
        static RuntimeException fault;
        String log;

        public void init() {
            if (fault != null) throw fault;
        }

        public void refresh(boolean forced) {
            log = "refresh " + forced;
        }
    }

    @Test
    public void aFailingInitIsReportedAndTheGridIsBuilt() {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // System.err is swapped for a buffer to capture the printed report. It is restored in
        // finally even if the construction throws.
        System.setErr(new PrintStream(out, true));
        Grid.fault = new IllegalStateException("no tiles");
        try {
            Grid g = new Grid();
            assertEquals(30, g.limit);
        } finally {
            System.setErr(err);
            Grid.fault = null;
        }
        assertTrue(out.toString().startsWith("error: java.lang.IllegalStateException: no tiles"));
    }

    @Test
    public void updateRefreshesWithFalseWhateverItIsTold() {
        Grid g = new Grid();
        BaseTileGrid.update(g, true);
        assertEquals("refresh false", g.log);
    }

    @Test
    public void onDrawDrawsIndexOfTotalIntoTheSlot() {
        Grid g = new Grid();
        StringBuilder drawn = new StringBuilder();
        // The callback returns a lambda that appends index/total and the shown flag, so with index
        // 3 and total 7 the drawn text reads "3/7 true".
        g.callback = () -> (index, total, shown) -> drawn.append(index + "/" + total + " " + shown);
        g.index = 3;
        g.total = 7;
        g.onDraw(50, 60);
        assertEquals("3/7 true", drawn.toString());
    }
}
