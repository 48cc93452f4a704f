package unnamed;

public class ChartLayout extends Screen {
    public int frameCount;
    public int angle;
    public long startTime;

    public ChartLayout(Context2 context) {
        context.restore(context.savedState);
        SubContext child = context.child;
        if (child != null) {
            child.restore(child.savedState);
        }
        screenMode = 4;
        owner = context;
        setSize(100,
                100);
        initialize();
        angle = 0;
        // The ten-second limit in update counts from construction, not from the first drawn frame.
        startTime = Clock.now();
    }

    @Override
    public void render(RenderContext g) {
        int i = frameCount;
        if (i < 10) {
            // the first frames draw nothing
            frameCount = i
                    + 1;
        } else if (i < 15) {
            frameCount = i
                    + 1;
            // Frames 10 to 14 draw the image at angle 0 without smoothing, whatever the current
            // angle is.
            g.reset();
            g.setColor(65);
            g.setBlendMode(0);
            g.fillRect(0.0F,
                    0.0F,
                    Display.current().width,
                    Display.current().height);
            ImageDrawer.drawImage(g,
                    459, 0,
                    Display.current().width
                    / 2,
                    Display.current().height
                    / 2, 3);
            g.scale = 1.0F;
        } else {
            // From frame 15 on the counter is no longer advanced, so it stays at 15 and cannot
            // overflow.
            g.reset();
            g.setColor(65);
            g.setBlendMode(0);
            g.fillRect(0.0F,
                    0.0F,
                    Display.current().width,
                    Display.current().height);
            g.scale = 1.0F;
            // image rotated by the current angle, centred on the display
            g.smoothing = true;
            ImageDrawer.drawImage(g,
                    459,
                    angle,
                    Display.current().width
                    / 2,
                    Display.current().height
                    / 2, 3);
            g.smoothing = false;
        }
    }

    @Override
    public void update() {
        // give up after ten seconds, otherwise advance the rotation in 45 degree steps
        if (Clock.now()
                - startTime
                > 10000L) {
            owner.popScreen();
        } else if ((angle += 45)
                >= 360) {
            // Keeps angle within 0 to 315: the step after 315 gives 360, which resets to 0.
            angle = 0;
        }
    }

    @Override
    public void handleEvent(int i,
            Object o,
            EventSender sender) {}
}
