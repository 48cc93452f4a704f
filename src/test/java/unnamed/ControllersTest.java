/*
 * Checks the desktop lifecycle's arithmetic: how the UI scale and game screen follow from the
 * window area, and how gridSize divides cellSize by the screen height. Also checks what reset does
 * to sound, paused state, the holder's items and the current screen.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The desktop's controller chain: DesktopLifecycle, ScreenScaler, BaseController, AbstractController. */
public class ControllersTest {

    @Test
    public void theStartsLayoutCountsTheAreaInUiScaleSteps() {
        DesktopLifecycle lifecycle = new DesktopLifecycle();
        // A 1280 × 720 area gives a UI scale of 2, and dividing by it leaves a 640 × 360 game
        // screen.
        lifecycle.areaWidth = 1280;
        lifecycle.areaHeight = 720;
        lifecycle.refresh();
        assertEquals(2, Device.getInfo().scaledSize);
        assertEquals(640, Screen.metrics().width);
        assertEquals(360, Screen.metrics().height);
    }

    @Test
    public void gridSizeDividesTheCellSizeByTheScreensHeight() {
        Screen.metrics().width = 480;
        Screen.metrics().height = 320;
        DesktopLifecycle lifecycle = new DesktopLifecycle();
        lifecycle.cellSize = 9600;
        // 9600 / 320 = 30.
        assertEquals(30, lifecycle.gridSize());
    }

    @Test
    public void resetSilencesTheSoundsAndUpdatesTheWorldsItemsFromTheLast() throws Exception {
        // The settings are written to a temporary directory. Flags 0 and 1 start set, so reset has
        // sound to turn off.
        ByteStore.dir = java.nio.file.Files.createTempDirectory("store").toFile();
        FakeAudio audio = FakeAudio.install();
        ArrConfig.getInstance().setFlag(0, true);
        ArrConfig.getInstance().setFlag(1, true);
        SoundManager sound = SoundManager.getInstance();
        Item first = new Item(1, false), last = new Item(2, false);
        first.state = last.state = 5;
        // a failure (here an entry that is no item) is reported and ends the walk
        AppHolder.get().items.add(first);
        AppHolder.get().items.add("no item");
        AppHolder.get().items.add(last);
        DesktopLifecycle lifecycle = new DesktopLifecycle();
        lifecycle.paused = true;
        lifecycle.reset();
        // reset also clears paused and stops sound7.mp3.
        assertFalse(lifecycle.paused);
        assertFalse(sound.effectsEnabled);
        assertFalse(sound.musicEnabled);
        assertTrue(audio.log.contains("stop sound7.mp3"));
        // The walk starts from the last item, so last is updated to state 0. It then stops at the
        // string, so first keeps state 5.
        assertEquals(0, last.state);
        assertEquals(5, first.state);
        assertTrue(GameContext.getInstance().current.top() instanceof FpsUpdatePrompt);
    }
}
