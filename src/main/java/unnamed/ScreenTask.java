package unnamed;

/** The thread BaseScreen.drawFrame starts on a phone or tablet: it steps the screen once. */
public class ScreenTask implements Runnable {

    public final BaseScreen screen;

    public ScreenTask(BaseScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.update();
    }
}
