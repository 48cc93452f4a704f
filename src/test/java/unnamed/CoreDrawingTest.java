/*
 * Draws onto a Canvas backed by a BufferedImage and reads pixels back with getRGB. The tests cover
 * panel and window skins, mirrored and anchored region blits, tiled bars, aligned and wrapped
 * text, save and restore, and HdpiUtils scaling a scissor from game pixels to back-buffer pixels.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import com.badlogic.gdx.graphics.glutils.HdpiMode;

/** The drawing surface and the base's frame drawing, read back from the canvas's pixels. */
public class CoreDrawingTest {

    static int pixel(Canvas g, int x, int y) {
        return g.target.getRGB(x, y);
    }

    @Test
    public void panelDrawsItsTwoRectsAtItsPlaceAndRestoresTheOrigin() {
        Canvas g = new Canvas(100, 80);
        // With the origin moved by 5, a panel at (10, 10) starts at pixel (15, 15) with its outer
        // colour. The inner colour begins one pixel in and still covers x = 63 on that row.
        // drawPanel hands the translation back unchanged.
        g.translate(5, 5);
        new BackgroundCacheLoader().drawPanel(g, 10, 10, 50, 30, -1, 0, 0);
        assertEquals(-11657441, pixel(g, 15, 15));
        assertEquals(-9490898, pixel(g, 16, 16));
        assertEquals(-9490898, pixel(g, 15 + 48, 16));
        assertEquals(5, g.translateX);
    }

    @Test
    public void titledWindowPutsTheOriginBackAndDrawsItsSkin() {
        Canvas g = new Canvas(200, 120);
        g.translate(7, 3);
        BackgroundCacheLoader w = new BackgroundCacheLoader();
        // drawBackground restores both translations and keeps the title as the loader's name.
        w.drawBackground(g, 10, 20, 100, 60, "Title", (byte) 2, false);
        assertEquals(7, g.translateX);
        assertEquals(3, g.translateY);
        assertEquals("Title", w.name);
        // corner image 644 at the window's top-left corner
        assertEquals(0xFFC8AA5A, pixel(g, 7 + 10 + 1, 3 + 20 + 1));
    }

    @Test
    public void drawRegionMirrorsAndAnchors() {
        java.awt.image.BufferedImage src = new java.awt.image.BufferedImage(2, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        src.setRGB(0, 0, 0xFFFF0000);
        src.setRGB(1, 0, 0xFF0000FF);
        Canvas g = new Canvas(10, 10);
        // The 2 × 1 image, red then blue, ends up with blue at (8, 9) and red at (9, 9). It is
        // flipped left to right, and its bottom-right corner sits just inside the point (10, 10).
        g.drawRegion(new Image(src), 0, 0, 2, 1, -360, 10, 10, 40);
        assertEquals(0xFF0000FF, pixel(g, 8, 9));
        assertEquals(0xFFFF0000, pixel(g, 9, 9));
    }

    @Test
    public void fillBarRepeatsAndClipsTheLastTile() {
        Canvas g = new Canvas(40, 40);
        // A 12 × 5 bar colours column 11 but not column 12, so the last tile is cut at the bar's
        // width.
        Draw.fillBar(g, 645, 0, 0, 0, 12, 5);
        assertEquals(0xFF96783C, pixel(g, 11, 4));
        assertEquals(0, pixel(g, 12, 4));
        // Image id -11 leaves the area blank.
        Draw.fillBar(g, -11, 0, 20, 20, 10, 10);
        assertEquals(0, pixel(g, 25, 25));
    }

    @Test
    public void textIsAlignedAndWrapped() {
        TextRenderer f = TextRenderer.defaultFont;
        // The width is one pixel more than "aaa bbb", so "ccc" wraps onto a second line.
        String[] lines = TextRenderer.wrapText(f, "aaa bbb ccc", TextRenderer.getWidth(f, "aaa bbb") + 1);
        assertArrayEquals(new String[] {"aaa bbb", "ccc"}, lines);
        Canvas g = new Canvas(100, 30);
        // With alignment 1 at x = 100, the text ends at the right edge. No opaque pixel may lie
        // left of 100 − width − 1.
        TextRenderer.drawString(f, g, "WWW", 100, 15, 1, 0xFFFFFFFF);
        boolean left = false, right = false;
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 30; y++) {
                if ((pixel(g, x, y) >>> 24) != 0) {
                    left |= x < 100 - TextRenderer.getWidth(f, "WWW") - 1;
                    right = true;
                }
            }
        }
        assertTrue(right);
        assertFalse(left);
    }

    @Test
    public void saveAndRestoreBringBackTheState() {
        Canvas g = new Canvas(10, 10);
        g.save();
        g.translate(3, 4);
        g.setColor(0xFF00FF00);
        g.setProgress(50);
        // restore undoes the translation, the alpha changed through setProgress and the colour, so
        // the next fill is opaque black.
        g.restore();
        assertEquals(0, g.translateX);
        assertEquals(1.0F, g.alpha, 0);
        g.fillRect(0, 0, 1, 1);
        assertEquals(0xFF000000, pixel(g, 0, 0));
    }

    @Test
    public void glScissorIsScaledFromGameToBackBufferPixels() {
        Canvas g = new Canvas(480, 320);
        Core.gl = new DesktopGl(g);
        Screen.metrics().width = 480;
        Screen.metrics().height = 320;
        // The back buffer is twice the game size, so y 100 becomes 200 and the scissor (10, 10,
        // 20, 30) becomes (20, 20, 40, 60).
        Metrics.screen.backWidth = 960;
        Metrics.screen.backHeight = 640;
        assertEquals(200, HdpiUtils.toBackBufferY(100));
        HdpiUtils.glScissor(10, 10, 20, 30);
        assertEquals(new java.awt.Rectangle(20, 20, 40, 60), g.g.getClipBounds());
        // In Pixels mode the rectangle passes through unscaled. Logical mode is restored before
        // the assertion, so a failure cannot leak the mode into other tests.
        HdpiUtils.mode = HdpiMode.Pixels;
        HdpiUtils.glScissor(10, 10, 20, 30);
        HdpiUtils.mode = HdpiMode.Logical;
        assertEquals(new java.awt.Rectangle(10, 10, 20, 30), g.g.getClipBounds());
    }
}
