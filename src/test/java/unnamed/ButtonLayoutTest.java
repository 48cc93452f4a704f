/*
 * Puts a button on a ListContainer and hands it to ButtonLayout. The checks expect the constructor
 * to move the button into the layout, clear the owner's active item and clamp its x against the
 * screen width.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;

/** A layout taking a control over from the screen that holds it (ButtonLayout). */
public class ButtonLayoutTest {

    ListContainer owner = new ListContainer();
    Button item = owner.addButton(200, 10, "A", owner, 3, -8);

    @After
    public void screenSize() {
        Screen.metrics().width = 480;
    }

    @Test
    public void controlIsClampedOnScreenAndTakenOver() {
        Screen.metrics().width = 240;
        item.setSize(60, 23);
        owner.activeItem = item;
        ButtonLayout layout = new ButtonLayout(new ScreenStack(), item, false, true);
        assertEquals(179, item.x);
        assertFalse(owner.components.contains(item));
        assertTrue(layout.components.contains(item));
        assertSame(layout, item.source);
        assertNull(owner.activeItem);
        assertEquals(Metrics.small, layout.itemSize);
        // The expected offset works out to -(320 - 5 - 179) = -136.
        assertEquals(-(320 - 5 - 179), item.offset);
        item.offset = 200;
        // A second layout whose last flag is false is expected to keep x at 179, change the offset
        // from 200 to -60, and remove the item from the first layout.
        new ButtonLayout(new ScreenStack(), item, false, false);
        assertEquals(179, item.x);
        assertEquals(-60, item.offset);
        assertFalse(layout.components.contains(item));
    }
}
