/*
 * Holds a style-57 button down on a ScreenStack and samples it with update calls between timed
 * sleeps. The index of each onItemClick is recorded in clicks.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;
import org.junit.Test;

/** An arrow button (style 57) held down repeats its click after 400 ms, then every 60 ms. */
public class ButtonRepeatTest {

    final Vector<Integer> clicks = new Vector<>();
    final BackgroundCacheLoader owner = new BackgroundCacheLoader() {
        @Override
        public void onItemClick(HitRegion item, int x, int y) {
            clicks.add(item.index);
        }
    };

    @Test
    public void heldArrowRepeatsAfterItsDelayAndStopsOnRelease() throws Exception {
        Button button = owner.addComponent(new Button(0, 0, 0, 0, "", owner, 31, 57));
        ScreenStack stack = new ScreenStack();
        stack.push(owner);
        stack.press(3, 3);
        stack.update();
        // At 250 ms no repeat is pending. By 450 ms, past the 400 ms delay, hasPendingFlag is set
        // but no click has fired yet. After 70 ms more, which is past the 60 ms step, the first
        // click arrives with index 31.
        Thread.sleep(250);
        stack.update();
        assertFalse(button.hasPendingFlag);
        Thread.sleep(200);
        stack.update();
        assertTrue(button.hasPendingFlag);
        assertTrue(clicks.isEmpty());
        Thread.sleep(70);
        stack.update();
        assertEquals(Integer.valueOf(31), clicks.get(0));
        stack.release(3, 3);
        // The release adds a second click, so two clicks in all.
        assertEquals(2, clicks.size());
        stack.update();
        assertEquals(0L, button.lastReset);
        assertFalse(button.hasPendingFlag);
        button.disabled = true;
        // A disabled button is expected to yield no hit items.
        assertTrue(button.createItems().isEmpty());
    }
}
