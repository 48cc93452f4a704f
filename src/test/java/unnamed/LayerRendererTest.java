/*
 * Checks LayerFrameRenderer on a canvas grid: fillRegion clips a too-wide region to the grid's 320
 * pixels, and detach removes a layer, leaves it pointing at this renderer and marks the screen
 * metrics invalidated.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** LayerFrameRenderer: fills a region of a grid it takes over, and detaches child layers. */
public class LayerRendererTest {

    @Test
    public void fillRegionIsClippedToTheGrid() {
        Canvas grid = new Canvas(320, 200);
        grid.setColor(0xFFFF0000);
        LayerFrameRenderer r = new LayerFrameRenderer(grid, (byte) 1, 200);
        r.fillRegion(grid, 0, 0, 500, 100);
        assertEquals(320, r.gridWidth);
        assertEquals(0xFFFF0000, grid.target.getRGB(319, 99));
        // The 100-pixel-tall fill stops at row 99, so row 100 stays empty.
        assertEquals(0, grid.target.getRGB(10, 100));
    }

    @Test
    public void detachDropsTheLayerAndRedraws() {
        LayerFrameRenderer r = new LayerFrameRenderer(new Canvas(8, 8), (byte) 0, 1);
        FrameLayer layer = new FrameLayer();
        r.layers.add(layer);
        // Clearing the flag first shows that detach itself sets it.
        Screen.metrics().invalidated = false;
        r.detach(layer);
        assertTrue(r.layers.isEmpty());
        assertSame(r, layer.parentFrame);
        assertTrue(Screen.metrics().invalidated);
    }
}
