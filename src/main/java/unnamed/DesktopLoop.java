package unnamed;

/**
 * The desktop's frame loop: each tick hands received packets on, repeats held keys and updates the
 * top screen; each frame paints the screen stack into the sprite's canvas.
 */
public class DesktopLoop extends BaseLoop {

    public volatile boolean running = true;

    /** Tells the game view's parts each tick whether the game is in play. */
    public ScreenUpdater updater;

    public DesktopLoop(Canvas canvas) {
        sprite = new Sprite(canvas);
        Core.gl = new DesktopGl(canvas);
    }

    @Override
    protected void updateLogic() {
        Node.poll().process();
        GameContext.getInstance().keys.checkTimeout();
        GameContext.getInstance().current.update();
        if (updater != null) {
            updater.update();
        }
        RecentHistory.getInstance().update();
        Printer.update();
    }

    @Override
    protected void draw(Sprite sprite) {
        GameContext.getInstance().current.paint(sprite.canvas);
        if (GameContext.started) {
            Printer.draw(sprite.canvas);
            HudRenderer.current().renderOverlay(sprite.canvas);
        }
        RecentHistory.getInstance().render(sprite.canvas);
    }

    public void tick() {
        tick(true);
    }

    /** Ticks until stopped, on a thread of its own. */
    public Thread startThread() {
        Thread t = new Thread(() -> {
            while (running) {
                tick();
            }
        }, "frame loop");
        t.setDaemon(true);
        t.start();
        return t;
    }
}
