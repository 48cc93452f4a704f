/*
 * Pushes JoystickPad onto a ScreenStack and feeds it presses, drags and releases, then reads its
 * Plotter knob's position and bearing. The knob follows a drag, but it is held on a ring 33 pixels
 * from the pad's centre and inside the screen. It clears its pick on release and is recentred by
 * onShow. The pad's stepper is closed when the pad leaves the stack.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The joystick pad (JoystickPad) and its knob (Plotter), driven through the screen stack. */
public class JoystickPadTest {

    /** A 60 x 60 pad (style 709) at the screen's corner; its knob square is image 660. */
    static JoystickPad pad(ScreenStack stack) {
        JoystickPad pad = new JoystickPad(0, 0, 60, 60, "pad", new BackgroundCacheLoader(), 1, 709, 660);
        stack.push(pad);
        return pad;
    }

    @Test
    public void draggedKnobStaysOnItsRingInEveryQuadrantAndInsideTheScreen() {
        ScreenStack stack = new ScreenStack();
        // A 60 x 60 pad at (380, 230) has its centre at (410, 260).
        JoystickPad pad = new JoystickPad(380, 230, 60, 60, "pad", new BackgroundCacheLoader(), 1, 709, 660);
        stack.push(pad);
        Plotter knob = pad.plotter;
        stack.press(410, 260);
        stack.drag(360, 260);
        // A drag 50 pixels left stops at 410 - 33 = 377, on the ring, with bearing 270 for
        // straight left.
        assertEquals(377, knob.x);
        assertEquals(260, knob.y);
        assertEquals(270, knob.bearing);
        // The four diagonal drags check that the knob stays in the dragged quadrant and within the
        // ring.
        int[][] drags = {{60, -60}, {60, 60}, {-60, 60}, {-60, -60}};
        for (int[] d : drags) {
            stack.press(410, 260);
            stack.drag(410 + d[0], 260 + d[1]);
            assertTrue(Util.distance(knob.x, knob.y, 410, 260) <= 33);
            assertEquals(Integer.signum(d[0]), Integer.signum(knob.x - 410));
            assertEquals(Integer.signum(d[1]), Integer.signum(knob.y - 260));
            stack.release(410, 260);
            assertEquals(-1, knob.clickedIndex);
        }
        // onShow puts the knob back at the centre x and resets scrollX.
        pad.onShow();
        assertEquals(410, knob.x);
        assertEquals(0, pad.scrollX);
        stack.remove(pad);
        pad = new JoystickPad(420, 260, 60, 60, "corner", new BackgroundCacheLoader(), 1, 709, 660);
        stack.push(pad);
        stack.press(450, 290);
        stack.drag(550, 390);
        // The corner pad's centre is (450, 290); a far drag down and right leaves the knob at
        // (470, 310).
        assertEquals(470, pad.plotter.x);
        assertEquals(310, pad.plotter.y);
    }

    @Test
    public void padDrawsItsFrameFadedAndTheKnobSquareCentredOnTheKnob() {
        ScreenStack stack = new ScreenStack();
        JoystickPad pad = new JoystickPad(100, 50, 60, 60, "pad", new BackgroundCacheLoader(), 1, 709, 660);
        stack.push(pad);
        Canvas g = new Canvas(100, 100);
        pad.paint(g);
        assertEquals(0, g.target.getRGB(55, 5));
        assertEquals(0xFF5A3CAA, g.target.getRGB(16, 16));
        assertEquals(0, g.target.getRGB(46, 46));
        // Option 1 with a drag draws the frame partly transparent, and the canvas alpha is back to
        // 1 afterwards.
        pad.options = 1;
        stack.press(130, 80);
        stack.drag(230, 80);
        g = new Canvas(100, 100);
        pad.paint(g);
        int frame = g.target.getRGB(5, 5);
        assertTrue(frame >>> 24 > 0 && frame >>> 24 < 0x80);
        assertEquals(1.0F, g.alpha, 0);
    }

    @Test
    public void leavingTheStackClosesThePadsStepper() {
        ScreenStack stack = new ScreenStack();
        JoystickPad pad = pad(stack);
        pad.stepper = new BitStepper(null, (byte) 0, null);
        stack.remove(pad);
        assertTrue(pad.stepper.closed);
    }
}
