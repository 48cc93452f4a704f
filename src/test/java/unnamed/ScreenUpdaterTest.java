/*
 * Tests ScreenUpdater driving a DesktopLoop and a DesktopLifecycle. update(delta) steps the loop
 * with a frame time capped at a thirtieth of a second, then draws the stack onto the canvas.
 * drawFrame renders one frame, hides the screens from the top down, and on Android starts a task
 * that pauses the lifecycle. Each logic tick tells the game-view parts whether GameScreen is on
 * top. The stack is installed as the current GameContext before each test, and reset() clears the
 * static Gdx and GameView fields so later tests start with none.
 */
package unnamed;

import static org.junit.Assert.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** BaseScreen (the libGDX-style screen over the frame loop) and ScreenUpdater (the in-play flags). */
public class ScreenUpdaterTest {
    final ScreenStack stack = new ScreenStack();
    final Canvas canvas = new Canvas(100, 100);
    final DesktopLoop loop = new DesktopLoop(canvas);
    final DesktopLifecycle lifecycle = new DesktopLifecycle();
    final ScreenUpdater updater = new ScreenUpdater(loop, lifecycle);
    final List<String> log = new ArrayList<>();

    /**
     * A full-canvas screen that logs its update and hide calls into log and fills a green 10 × 10
     * square, so drawing can be checked at pixel (5, 5).
     */
    class Shown extends BackgroundCacheLoader {
        final String name;

        Shown(String name) {
            this.name = name;
            setSize(100, 100);
        }

        @Override
        public void update() {
            log.add("update " + name);
        }

        @Override
        public void paint(Canvas g) {
            g.setColor(0xFF00FF00);
            g.fillRect(0, 0, 10, 10);
        }

        @Override
        public void onHide() {
            log.add("hide " + name);
        }
    }

    /**
     * Builds a dynamic proxy of the interface where every method returns the given value, whatever
     * it is asked.
     */
    static <T> T answering(Class<T> type, Object value) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> value));
    }

    @Before
    public void show() {
        GameContext.getInstance().setCurrent(stack);
        loop.updater = updater;
    }

    @After
    public void reset() {
        Gdx.app = null;
        Gdx.graphics = null;
        GameView.loop = null;
    }

    @Test
    public void updateStepsTheLoopByAtMostAThirtiethThenDrawsIt() {
        Gdx.graphics = answering(Graphics.class, 0.1F);
        stack.push(new Shown("a"));
        updater.update(0.1F);
        assertTrue(updater.updating);
        // Worked: a delta of 0.1 s would be 100 ms, but the step is capped at 1000 / 30, about
        // 33.33 ms.
        assertEquals(1000.0F / 30, loop.frameTime, 0.01F);
        assertEquals("[update a]", log.toString());
        assertEquals(0xFF00FF00, canvas.target.getRGB(5, 5));
    }

    @Test
    public void hidingRendersAFrameHidesTheScreensLastFirstAndStepsOnAPhone() throws Exception {
        Gdx.app = answering(Application.class, Application.ApplicationType.Android);
        GameView.loop = loop;
        loop.updater = null;
        stack.push(new Shown("a"));
        stack.push(new Shown("b"));
        lifecycle.paused = false;
        int frames = Screen.current().frameCount;
        updater.drawFrame();
        assertTrue(Host.current().ready);
        assertEquals(frames + 1, Screen.current().frameCount);
        // Only the top screen b gets the update, then b and a are hidden in that order, top first.
        assertEquals("[update b, hide b, hide a]", log.toString());
        assertTrue(updater.mobileMode);
        // The pause comes from another thread, so the test polls every 10 ms for up to five
        // seconds instead of checking at once.
        long end = System.currentTimeMillis() + 5000;
        while (!lifecycle.paused && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(lifecycle.paused); // the task thread ran the updater: not in play
    }

    @Test
    public void onTheDesktopAndIOSNoTaskStarts() {
        // Desktop leaves mobileMode false and iOS sets it, but neither starts the pausing task, so
        // paused stays false through both frames.
        Gdx.app = answering(Application.class, Application.ApplicationType.Desktop);
        lifecycle.paused = false;
        updater.drawFrame();
        assertFalse(updater.mobileMode);
        Gdx.app = answering(Application.class, Application.ApplicationType.iOS);
        updater.drawFrame();
        assertTrue(updater.mobileMode);
        assertFalse(lifecycle.paused);
    }

    @Test
    public void eachTickThePartsLearnWhetherTheGameViewIsOnTop() {
        stack.push(GameScreen.getInstance());
        loop.updateLogic();
        // The parts are the singletons and the GameScreen's first component; each part's flag must
        // follow whether GameScreen is the top screen.
        BackgroundCacheLoader[] parts = {GameScreen.getInstance(), Scene.getInstance(), RecentHistory.getInstance(),
            HudRenderer.current(), (BackgroundCacheLoader) GameScreen.getInstance().components.firstElement()};
        for (BackgroundCacheLoader part : parts) {
            assertTrue(part.flag);
        }
        assertFalse(lifecycle.paused);
        // Pushing any other screen over it clears every flag and pauses the lifecycle on the next
        // tick.
        stack.push(new Shown("menu"));
        loop.updateLogic();
        for (BackgroundCacheLoader part : parts) {
            assertFalse(part.flag);
        }
        assertTrue(lifecycle.paused);
    }
}
