package unnamed;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;
import org.junit.Test;

/** The desktop start, in a real window (run under Xvfb). */
public class DesktopStartTest {

    @Test(timeout = 20000)
    public void startOpensTheWindowAndTheLoadingBarMoves() throws Exception {
        SwingUtilities.invokeAndWait(Main::start);
        assertTrue(GameContext.frame.isVisible());
        ProgressView bar = (ProgressView) GameContext.getInstance().current.top();
        int before = bar.value;
        Thread.sleep(300);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(bar.value > before);
        SwingUtilities.invokeAndWait(GameContext.frame::dispose);
    }
}
