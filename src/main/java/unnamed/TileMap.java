/*
 * Drives a screen that holds five tile layers sized to the current screen. Each draw ticks down
 * MapStage's shared counter. When that counter reaches zero, the draw only requests a repaint.
 * Otherwise it loads image 15456, stores it in MapStage.lastImage, draws it at the screen's
 * midpoint and renders the layers. An item update or event numbered 2003 clears MapStage, and
 * disposal releases every layer.
 */
package unnamed;

import java.util.Vector;

public class TileMap extends ScreenStack {
    public TileLayer[] layers = new TileLayer[5];
    public float scrollX = 0;
    public float scrollY = 0;
    public float zoomX = 0;
    public float zoomY = 0;
    public boolean visibleX = true;
    public boolean visibleY = true;
    public int tileCount = 0;
    public int mapHeight = 30;

    public TileMap() {
        for (int index = 0; index < layers.length; ++index) {
            // Each layer receives its own index, the total layer count and the screen size read at
            // construction time.
            layers[index] = new TileLayer(2, 1, 0, 1,
                    index, layers.length,
                    Screen.current().width,
                    Screen.current().height);
        }
    }

    @Override
    public void onReset() {
    }

    @Override
    public Vector createList() {
        return new Vector();
    }

    @Override
    public void onFrame() {

    }

    public void onLayout() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            // Count down the pending frames and finish once the counter reaches zero.
            if (MapStage.getInstance().count > 0) {
                MapStage.getInstance().count--;
                // A counter at 1 drops to 0 here, so this frame draws nothing. A counter already
                // at 0 is left alone, and drawing goes ahead.
                if (MapStage.getInstance().count == 0) {
                    Screen.current().repaint();
                    return;
                }
            }
            Image loaded = Assets.loadImage(15456);
            // This is assigned even when loading returns null, so lastImage also records a failed
            // load.
            MapStage.lastImage = loaded;
            if (loaded != null) {
                canvas.drawRegion(loaded, 0.0F, 0.0F, loaded.width, loaded.height, 0,
                        Screen.current().width / 2,
                        Screen.current().height / 2, 3);
            }

            // Layers render after the loaded image, in index order.
            for (int i = 0; i < layers.length; ++i) {
                layers[i].render(canvas);
            }
        } catch (Exception e) {
            // Any exception, including one from a layer's render, ends this frame's drawing and
            // skips the later layers.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdate() {

    }

    @Override
    public void onItemChanged(int index, Object item) {

    }

    @Override
    public void onItemUpdate(HitRegion view, int type, int options) {
        // This applies the same 2003 check as onEvent, so either path clears MapStage.
        if (view.index == 2003) {
            MapStage.getInstance();
            MapStage.clear();
        }

    }

    @Override
    public void onDispose() {
        try {
            // The first exception stops the loop and is logged.
            for (int i = 0; i < layers.length; ++i) {
                layers[i].dispose();
            }
        } catch (Exception e) {
            Log.error(e);
        }


    }

    @Override
    public void onEvent(int id, Object event, HitRegion value) {
        if (id == 2003) {
            MapStage.getInstance();
            MapStage.clear();
        }
    }
}
