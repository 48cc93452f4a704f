package unnamed;

/** The "please wait" spinner: a modal that covers the display and closes itself after 10 s. */
public class ChartLayout extends BackgroundCacheLoader {
    public int frameCount;
    public int angle;
    public long startTime;

    public ChartLayout(ScreenStack context) {
        this.context = context;
        setSize(100,
                100);
        angle = 0;
        // The ten-second limit in update counts from construction, not from the first drawn frame.
        startTime = Clock.now();
    }

    @Override
    public void paint(Canvas g) {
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
            g.fillRect(0.0F,
                    0.0F,
                    Screen.metrics().width,
                    Screen.metrics().height);
            Assets.drawRegion(g,
                    459, 0,
                    Screen.metrics().width
                    / 2,
                    Screen.metrics().height
                    / 2, 3);
        } else {
            // From frame 15 on the counter is no longer advanced, so it stays at 15 and cannot
            // overflow.
            g.reset();
            g.setColor(65);
            g.fillRect(0.0F,
                    0.0F,
                    Screen.metrics().width,
                    Screen.metrics().height);
            // image rotated by the current angle, centred on the display
            g.smooth = true;
            Assets.drawRegion(g,
                    459,
                    angle,
                    Screen.metrics().width
                    / 2,
                    Screen.metrics().height
                    / 2, 3);
            g.smooth = false;
        }
    }

    @Override
    public void update() {
        // give up after ten seconds, otherwise advance the rotation in 45 degree steps
        if (Clock.now()
                - startTime
                > 10000L) {
            close();
        } else if ((angle += 45)
                >= 360) {
            // Keeps angle within 0 to 315: the step after 315 gives 360, which resets to 0.
            angle = 0;
        }
    }

    @Override
    public void onEvent(int i,
            Object o,
            HitRegion sender) {}
}
