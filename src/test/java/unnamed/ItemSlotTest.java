/*
 * Checks that drawLabel's fifth argument frames the slot in 0xFFFFF600, seen at a point on the
 * slot's left edge, and that a new SignalState links both steppers and leaves its event queue
 * null.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The item-slot painter and the signal state built on it. */
public class ItemSlotTest {

    @Test
    public void aProductionSlotIsFramedInYellow() {
        Canvas g = new Canvas(60, 60);
        FrameRenderer.drawLabel(g, 10, 10, null, true, false, -1, null);
        assertEquals(0xFFFFF600, g.target.getRGB(10, 20));
        Canvas plain = new Canvas(60, 60);
        FrameRenderer.drawLabel(plain, 10, 10, null, false, false, -1, null);
        assertNotEquals(0xFFFFF600, plain.target.getRGB(10, 20));
    }

    @Test
    public void aNewSignalStateHasItsTwoSteppersAndNoQueues() {
        SignalState s = new SignalState();
        assertSame(s, s.fastStepper.owner);
        assertEquals(3, s.slowStepper.kind);
        assertNull(s.eventQueue);
    }
}
