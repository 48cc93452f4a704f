package unnamed;

public class BackgroundCacheLoader
        extends XYEntity {

    public void drawBackground( Scene scene, int x, int y, int width, int height,
                                 String name, byte kind, boolean flag) {

        // Saved before setOrigin moves the origin, so the view size can be passed back to
        // setOrigin once the panel is drawn.
        int screenWidth = scene.viewWidth;
        int screenHeight = scene.viewHeight;
        this.name = name;
        this.kind = kind;
        this.flag = flag;
        setOrigin( scene, x, y);
        scene.bindCanvas( Renderer.defaultOrigin);

        Image Bmd = Assets.loadImage( 643);
        // The fill is 6 smaller on each axis, so a 100x60 panel gets a 94x54 fill.
        int iWidth = width - 6;
        int iHeight = height - 6;
        Layout.placeImage(scene, Bmd,
                 20, 5, iWidth, iHeight, 0, 3, 3,
                Metrics.getScale().getWidth() * (float) (iWidth) , Metrics.getScale().getWidth() * (float) (iHeight), 20);

         Bmd = Assets.loadImage( 645);
        float f = Metrics.getScale().getWidth() * 5.0f;
        // Side edges span height minus 10, e.g. 50 for height 60.
        float f1 = height - 10;
        Layout.placeImage( scene, Bmd,  0, 0, 5, 5, 0, 0, 5, f, f1 * Metrics.getScale().getWidth(), 20);
        Bmd = Assets.loadImage( 645);
        Layout.placeImage( scene, Bmd, 0, 0, 5, 5, 180, width, 5, Metrics.getScale().getWidth() * 5.0f, f1 * Metrics.getScale().getWidth(), 24);
        Bmd = Assets.loadImage( 646);
        // Top and bottom edges span width minus 40, e.g. 60 for width 100.
        f = width - 40;
        Layout.placeImage( scene, Bmd, 0, 0, 5, 5, 0, 20, 0, f * Metrics.getScale().getWidth(), Metrics.getScale().getWidth() * 5.0f, 20);
        Bmd = Assets.loadImage( 646);
        Layout.placeImage( scene, Bmd, 0, 0, 5, 5, 180, 20, height, f * Metrics.getScale().getWidth(), Metrics.getScale().getWidth() * 5.0f, 36);
        f = height - 20;
        // The far corners sit at width - 20 and height - 20, e.g. 80 and 40 for 100x60.
        float f5 = width - 20;
        Assets.drawRegion( scene, 644, -180, 0.0f, f, 20);
        Assets.drawRegion( scene, 644, 180, f5, f, 20);
        Assets.drawRegion( scene, 644, -360, f5, 0.0f, 20);
        Assets.drawRegion( scene, 644, 0, 0.0f, 0.0f, 20);
        // Kind 2 centres the title at width / 2 and kind 0 puts it at x 10; any other kind draws
        // no title.
        if( kind == 2) {
            TextLayout.drawText( TextLayout.defaultFont, scene, name, width / 2, 15, 2, -2560, 0);
        }
        else
        if( kind == 0) {
            TextLayout.drawText( TextLayout.defaultFont, scene, name, 10, 15, 0, -2560, 0);
        }
        scene.beginFrame();
        scene.endFrame();
        // restore the values saved on entry
        setOrigin( scene, screenWidth, screenHeight);
    }

}
