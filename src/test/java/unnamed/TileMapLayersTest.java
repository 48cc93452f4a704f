/*
 * Paints a TileMap onto a 480 x 320 canvas and reads pixels back to check what each layer draws
 * and where. The tests also check that the MapStage frame countdown invalidates the screen only on
 * its last frame, that event 2003 zeroes the countdown, and that dispose empties layer children.
 * fresh() resets the static screen size and MapStage before every test, because the map reads
 * both.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** TileMap: a centred background, then its five TileLayers, until its frame countdown ends. */
public class TileMapLayersTest {

    Canvas canvas = new Canvas(480, 320);
    TileMap map;

    @Before
    public void fresh() {
        Screen.current().width = 480;
        Screen.current().height = 320;
        MapStage.clear();
        map = new TileMap();
    }

    int argb(int x, int y) {
        return canvas.target.getRGB(x, y);
    }

    @Test
    public void drawsBackgroundThenLayers() {
        Item figure = new Item(10, false);
        map.layers[4].children.add(figure);
        map.layers[4].setTile(3, 100, 50, 1);
        map.onDraw(canvas);
        assertEquals(480, map.layers[0].width);
        // the background (120 x 80) is centred, the figure (14 x 14) centred at the layer's position
        assertEquals(0xFF203060, argb(240 - 59, 160));
        assertEquals(0, argb(240 - 61, 160));
        // The figure is centred on the position (100, 50) given to layer 4.
        assertEquals(0xFF506090, argb(100, 50));
        assertNotNull(MapStage.lastImage);
    }

    @Test
    public void emptyLayerDrawsNoChildren() {
        map.layers[0].children.add(new Item(10, false));
        // With 256 as the last setTile argument, layer 0 draws nothing, so the child at (100, 50)
        // stays unpainted.
        map.layers[0].setTile(3, 100, 50, 256);
        map.onDraw(canvas);
        assertEquals(0, argb(100, 50));
    }

    @Test
    public void countdownFinishesTheLayerOnItsLastFrame() {
        // With count 3, the first two draws leave invalidated false and the third sets it.
        MapStage.getInstance().count = 3;
        Screen.current().invalidated = false;
        map.onDraw(canvas);
        map.onDraw(canvas);
        assertFalse(Screen.current().invalidated);
        // A fresh canvas makes the pixel check see only the last frame, which leaves the centre
        // unpainted.
        canvas = new Canvas(480, 320);
        map.onDraw(canvas);
        assertTrue(Screen.current().invalidated);
        assertEquals(0, argb(240, 160));
    }

    @Test
    public void event2003ClearsTheStageAndDisposeEmptiesLayers() {
        MapStage.getInstance().count = 5;
        map.onEvent(2003, null, null);
        assertEquals(0, MapStage.getInstance().count);
        map.layers[2].children.add(new Item(10, false));
        map.onDispose();
        assertTrue(map.layers[2].children.isEmpty());
    }

    @Test
    public void layerExtentIsWidthPlusMinusHalfTheMargin() {
        TileLayer layer = map.layers[0];
        layer.width = 10;
        layer.margin = 5;
        // Width 10 and margin 5: half the margin is 2 by integer division, giving 10 - 2 = 8 and
        // 10 + 2 = 12.
        assertEquals(8, layer.getMinX());
        assertEquals(12, layer.getMaxX());
    }
}
