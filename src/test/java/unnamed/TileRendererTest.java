/*
 * Builds small pixmap images and checks TileRenderer's pixel helpers: tinting with an optional
 * outline, scaling, scaled drawing into a canvas, and tiling a region. It also checks loading
 * images resized by the device scale, normalizing file names, and releasing every entry of a cache
 * map. Device.getInfo().scaledSize is static, so each test that draws or loads sets it first.
 */
package unnamed;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.Pixmap;
import java.util.HashMap;
import org.junit.BeforeClass;
import org.junit.Test;

public class TileRendererTest {

    @BeforeClass
    public static void natives() {
        GdxLauncher.launch();
    }

    /** A 4 x 4 image: opaque green but for a transparent top-left pixel. */
    static Image source() {
        Image img = ImageFactory.createCanvas(4, 4);
        img.pixmap.setColor(0, 1, 0, 1);
        img.pixmap.fill();
        // With blending off, drawPixel writes the transparent pixel as is instead of blending it
        // over the green.
        img.pixmap.setBlending(Pixmap.Blending.None);
        img.pixmap.drawPixel(0, 0, 0);
        return img.sync();
    }

    @Test
    public void tintKeepsTransparencyAndOutlineGrowsByTwo() {
        Image tinted = TileRenderer.tintWithOutline(source(), 0xFFFF0000, 0);
        assertEquals(4, tinted.width);
        assertEquals(0xFFFF0000, tinted.image.getRGB(2, 2));
        // The transparent corner keeps alpha 0 after tinting; only opaque pixels take the red.
        assertEquals(0, tinted.image.getRGB(0, 0) >>> 24);
        Image outlined = TileRenderer.tintWithOutline(source(), 0xFFFF0000, 0xFF0000FF);
        // A non-zero outline colour adds one pixel on each side, so 4 becomes 6; (0, 3) is outline
        // and (3, 3) is tinted interior.
        assertEquals(6, outlined.width);
        assertEquals(0xFF0000FF, outlined.image.getRGB(0, 3));
        assertEquals(0xFFFF0000, outlined.image.getRGB(3, 3));
        // A tint of -1 leaves the green untouched.
        assertEquals(0xFF00FF00, TileRenderer.tintedCopy(source(), -1).image.getRGB(2, 2));
    }

    @Test
    public void scaledDrawAndTilingChangeThePixels() {
        Image big = TileRenderer.scaleImage(source(), 8, 8);
        assertEquals(8, big.width);
        assertEquals(0xFF00FF00, big.image.getRGB(7, 7));
        Device.getInfo().scaledSize = 1;
        Canvas g = new Canvas(20, 20);
        // The 4 x 4 source is drawn into the 8 x 8 box at (10, 10), so (15, 15) is green and (5,
        // 5), outside the box, stays empty.
        TileRenderer.drawImageScaled(g, source(), 0, 0, 4, 4, 0, 0, 0, 10, 10, 8, 8, 20);
        assertEquals(0xFF00FF00, g.target.getRGB(15, 15));
        assertEquals(0, g.target.getRGB(5, 5));
        Image strip = ImageFactory.createCanvas(10, 4);
        // The 4-wide source is repeated across the 10-wide strip, so the last column, 9, is still
        // green.
        TileRenderer.tileRegion(strip.pixmap, source().pixmap, 0, 0, 10, 0, Pixmap.Blending.SourceOver);
        assertEquals(0xFF00FF00, strip.sync().image.getRGB(9, 1));
    }

    @Test
    public void loadImageScalesByTheScaleAndCachesNothingElse() {
        Device.getInfo().scaledSize = 2;
        Image img = TileRenderer.loadImage("img/643.png", new ScreenStack());
        // With scaledSize 2, the loaded width is half the asset's own width.
        assertEquals(Assets.loadImage(643).width / 2, img.width);
        // A file that does not exist yields null rather than an image.
        assertNull(TileRenderer.loadImage("img/none4.png", null));
        // A name without an extension gets ".bin"; a name that already has one keeps it.
        assertEquals("bg.bin", TileRenderer.normalizeName("bg"));
        assertEquals("a.mp3", TileRenderer.normalizeName("a.mp3"));
        HashMap map = new HashMap();
        map.put("x", source());
        map.put("y", "not an image");
        // Releases the entries and empties the map, including entries whose value is not an image.
        TileRenderer.releaseAll(map);
        assertTrue(map.isEmpty());
    }
}
