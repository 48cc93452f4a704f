package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The joystick: its pad (StatusScreen) on a screen stack and its knob (Plotter). */
public class JoystickTest {

    static StatusScreen pad(Context2 ctx, int x, int y) {
        StatusScreen pad = new StatusScreen(x, y, 100, 100, "pad", new BackgroundCacheLoader(), 9, 780, 781);
        ctx.show(pad);
        return pad;
    }

    static double fromCentre(StatusScreen pad) {
        return Math.hypot(pad.plotter.x - 50, pad.plotter.y - 50);
    }

    @Test
    public void pressPutsTheKnobThereAndSetsItsBearing() {
        Context2 ctx = new Context2();
        StatusScreen pad = pad(ctx, 20, 200);
        assertEquals(50, pad.plotter.x);
        ctx.press(20 + 60, 200 + 40);
        assertEquals(60, pad.plotter.x);
        assertEquals(40, pad.plotter.y);
        assertEquals(45, pad.plotter.bearing);
        ctx.release(20 + 60, 200 + 40);
        pad.reset();
        assertEquals(50, pad.plotter.x);
        assertEquals(50, pad.plotter.y);
    }

    @Test
    public void knobStaysWithinItsRadiusInEveryDirection() {
        Context2 ctx = new Context2();
        StatusScreen pad = pad(ctx, 150, 100);
        int[][] drags = {{30, -45}, {45, 0}, {40, 30}, {0, 45}, {-30, 45}, {-45, 0}, {-40, -30}, {0, -45}};
        int[] bearings = {34, 90, 127, 180, 214, 270, 307, 0};
        for (int i = 0; i < drags.length; i++) {
            ctx.press(150 + 50, 100 + 50);
            ctx.drag(150 + 50 + drags[i][0], 100 + 50 + drags[i][1]);
            Plotter knob = pad.plotter;
            String at = "drag " + drags[i][0] + "," + drags[i][1];
            assertTrue(at, fromCentre(pad) <= 33.5 && fromCentre(pad) >= 31);
            assertEquals(at, Integer.signum(drags[i][0]), Integer.signum(knob.x - 50));
            assertEquals(at, Integer.signum(drags[i][1]), Integer.signum(knob.y - 50));
            assertEquals(at, bearings[i], knob.bearing, 1);
            ctx.release(150 + 50, 100 + 50);
        }
    }

    @Test
    public void knobStaysTenPixelsInsideTheScreen() {
        Context2 ctx = new Context2();
        // the pad sits in the bottom-right corner of the 480 x 320 screen
        StatusScreen pad = pad(ctx, 400, 240);
        ctx.press(400 + 50, 240 + 50);
        ctx.drag(400 + 50 + 30, 240 + 50 + 30);
        assertEquals(470, pad.x + pad.plotter.x);
        assertEquals(310, pad.y + pad.plotter.y);
        // and in the top-left corner, partly off the screen
        Context2 other = new Context2();
        StatusScreen left = pad(other, -40, -40);
        other.press(-40 + 50, -40 + 50);
        other.drag(-40 + 50 - 30, -40 + 50 - 30);
        assertEquals(10, left.x + left.plotter.x);
        assertEquals(10, left.y + left.plotter.y);
        assertTrue(fromCentre(left) <= 33);
    }

    @Test
    public void padDrawsTheKnobSquareCentredOnTheKnob() {
        Context2 ctx = new Context2();
        StatusScreen pad = pad(ctx, 0, 0);
        ctx.press(70, 30);
        Canvas g = new Canvas(100, 100);
        pad.paint(g);
        assertEquals(0xFFEBEBEB, g.target.getRGB(70 - 14, 30 - 14));
        assertEquals(0xFFEBEBEB, g.target.getRGB(70 + 14, 30 + 14));
        assertEquals(0, g.target.getRGB(70 - 16, 30));
        pad.stepper = new BitStepper();
        pad.dispose();
        assertTrue(pad.stepper.closed);
    }
}
