/*
 * Tests ByteCodeWriter.visitCode, which draws one shadow image under a figure placed at (100, 50).
 * The overridden canvas records only which of two images was drawn, its scaled width and its y, so
 * each case compares a single string. ranked() swaps the Registry's entries for one entry with the
 * given code, and reset() restores the original entries and clears Flags.enabled.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

/** ByteCodeWriter: a figure's shadow, its image and size chosen by the figure's type. */
public class ShadowPainterTest {

    /** Notes each image drawn: "id:width@y" (642 or 21; width after scaling, y its middle). */
    List<String> drawn = new ArrayList<>();
    Canvas canvas = new Canvas(200, 200) {
        @Override
        public void drawImage(Image img, float sx, float sy, float sw, float sh, int t, float x, float y, float dw, float dh, int anchor) {
            // Any image other than 642 or 21 is recorded with id -1.
            int id = img == Assets.loadImage(642) ? 642 : img == Assets.loadImage(21) ? 21 : -1;
            drawn.add(id + ":" + Math.round(dw) + "@" + Math.round(y));
        }
    };

    Entry[] entries = Registry.getInstance().entries;

    @After
    public void reset() {
        Flags.enabled = false;
        Registry.getInstance().entries = entries;
    }

    String paint(CodeVisitor figure) {
        drawn.clear();
        new ByteCodeWriter(true, 100, 50, figure).visitCode(canvas);
        // Only the first draw is returned; null means nothing was drawn at all.
        return drawn.isEmpty() ? null : drawn.get(0);
    }

    RankedFigure ranked(int code, int operand) {
        Entry entry = new Entry();
        entry.code = (short) code;
        Registry.getInstance().entries = new Entry[] {entry};
        RankedFigure item = new RankedFigure();
        item.operand = operand;
        return item;
    }

    @Test
    public void plainFigureGetsShadow642AtSize75() {
        // 20 px at 75 %; y 50 less one (1.4 truncated)
        assertEquals("642:15@49", paint(new PlainFigure()));
    }

    @Test
    public void rankedFigureBySizeAndOperand() {
        // The entry's code and the figure's operand both steer the result: code 0xFF keeps image
        // 642 at 24 px, while operand 0xA3 switches to image 21.
        assertEquals("642:24@49", paint(ranked(0xFF, 0)));
        // operand 0xA3: image 21 at 62 %, 8 px higher
        assertEquals("21:12@42", paint(ranked(0, 0xA3)));
    }

    @Test
    public void nothingWhileFlagsEnabled() {
        Flags.enabled = true;
        assertNull(paint(new PlainFigure()));
    }

    @Test
    public void figureOnAParentOrWideGetsNone() {
        // A figure with neither a parent nor wide set gets the full 20 px shadow; setting either
        // one suppresses the shadow.
        AttachedFigure var = new AttachedFigure();
        assertEquals("642:20@49", paint(var));
        var.parent = new PlainFigure();
        assertNull(paint(var));
        var.parent = null;
        var.wide = true;
        assertNull(paint(var));
    }

    @Test
    public void kindIs3ForAPlainFigureElse4() {
        // The kind depends only on the figure's class, not on the flag or position passed in.
        assertEquals(3, new ByteCodeWriter(false, 0, 0, new PlainFigure()).getKind());
        assertEquals(4, new ByteCodeWriter(false, 0, 0, new AttachedFigure()).getKind());
    }
}
