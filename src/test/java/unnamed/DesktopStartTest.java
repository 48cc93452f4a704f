/*
 * Starts the program in a real window through Main.start on the Swing thread. It checks that the
 * loading bar advances, that mouse and key events sent to the GameView reach the screens through
 * the game loop, that both worker queues run posted tasks, and that closing the lifecycle stops
 * the engine.
 */
package unnamed;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import javax.swing.SwingUtilities;
import org.junit.Test;

/** The desktop start, in a real window (run under Xvfb). */
public class DesktopStartTest {

    /**
     * Polls every 10 ms for up to 5 s, then asserts once, so a timeout fails on the final state.
     */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test(timeout = 20000)
    public void startShowsTheLoadingBarAndTheLoopCarriesInputToTheScreens() throws Exception {
        SwingUtilities.invokeAndWait(Main::start);
        assertTrue(GameContext.frame.isVisible());
        assertEquals(480, Screen.metrics().width);
        ProgressView bar = ((FpsUpdatePrompt) GameContext.getInstance().current.top()).panel;
        int before = bar.value;
        await(() -> bar.value > before);

        CoreWidgetsTest.Clicked screen = new CoreWidgetsTest.Clicked();
        // GameView.post runs the push on the game loop rather than on the test thread.
        GameView.post(() -> GameContext.getInstance().current.push(screen));
        GameView view = Main.lifecycle.gameView;
        // the region (10,10)-(40,30) of a screen at (0,0), in a window twice the canvas size
        SwingUtilities.invokeAndWait(() -> {
            // The window is twice the canvas size, so (40, 40) and (42, 42) become (20, 20) and
            // (21, 21), both inside region 7. The up key sets held slot 2.
            view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_PRESSED, 0, 0, 40, 40, 1, false, MouseEvent.BUTTON1));
            view.dispatchEvent(new MouseEvent(view, MouseEvent.MOUSE_RELEASED, 0, 0, 42, 42, 1, false, MouseEvent.BUTTON1));
            view.dispatchEvent(new KeyEvent(view, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
        });
        await(() -> screen.last != null);
        assertEquals(7, screen.last.index);
        await(() -> GameContext.getInstance().keys.heldFlags[2]);
        // the start's worker threads drain what is queued
        java.util.concurrent.CountDownLatch ran = new java.util.concurrent.CountDownLatch(2);
        Tasks.add(ran::countDown);
        TaskQueue.add(ran::countDown);
        assertTrue(ran.await(5, java.util.concurrent.TimeUnit.SECONDS));
        Main.lifecycle.close();
        assertTrue(Engine.isStopped());
    }
}
