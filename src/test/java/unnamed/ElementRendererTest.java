/*
 * Checks where ElementRenderer.drawElements places each item of the app's item list, relative to
 * the HUD width, and that the pixel drawn there comes from the item's image. A separate check
 * confirms that a renderer keeps the level passed to its constructor. The items are added to the
 * shared AppHolder list and are never removed.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** drawElements lays the world's items out in rows of six beside the HUD, 16 px apart. */
public class ElementRendererTest {
    @Test
    public void drawsTheItemsInRowsOfSixBesideTheHud() {
        // A HUD width of 200 puts the first column at x 205. The sixth item (index 5) lands at 205
        // + 5 * 16 = 285, and the seventh wraps to the next row, at x 205 and y 147 + 16 = 163.
        HudRenderer.current().width = 200;
        Item[] items = new Item[7];
        for (int i = 0; i < items.length; i++) {
            AppHolder.get().items.add(items[i] = new Item(10, false));
        }
        Canvas g = new Canvas(320, 200);
        ElementRenderer.drawElements(g);
        assertEquals(205, items[0].x);
        assertEquals(147, items[0].y);
        assertEquals(285, items[5].x);
        assertEquals(205, items[6].x);
        assertEquals(163, items[6].y);
        Image img = Assets.loadImage(10);
        // The canvas pixel at the first item's position must equal the centre pixel of image 10.
        assertEquals(img.image.getRGB(img.width / 2, img.height / 2), g.target.getRGB(205, 147));
    }

    @Test
    public void aRendererKeepsTheLevelItIsGiven() {
        assertEquals(5, new ElementRenderer(null, (byte) 5).bLevel);
    }
}
