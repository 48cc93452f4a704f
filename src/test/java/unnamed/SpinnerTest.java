/*
 * Drives a ChartLayout spinner on a ScreenStack through paint and update, checking pixels and the
 * angle field, and then checks that the spinner closes itself after ten seconds.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpinnerTest {

    @Test
    public void blankThenStillThenTurningAndClosesAfterTenSeconds() {
        ScreenStack stack = new ScreenStack();
        ChartLayout spinner = new ChartLayout(stack);
        stack.push(spinner);
        Canvas canvas = new Canvas(480, 320);
        for (int frame = 0; frame < 10; frame++) {
            stack.paint(canvas);
        }
        // The first ten paints leave the canvas blank; the eleventh draws the dark background.
        assertEquals(0, canvas.target.getRGB(5, 5));
        stack.paint(canvas);
        assertEquals(0xFF000041, canvas.target.getRGB(5, 5));
        // the still image: 24 wide, 8 high, centred
        assertEquals(0xFFF0C828, canvas.target.getRGB(240 + 10, 160));
        spinner.frameCount = 15;
        stack.update();
        stack.update();
        // With frameCount at 15, two updates turn the image to 90 degrees, so it now stands
        // upright.
        assertEquals(90, spinner.angle);
        stack.paint(canvas);
        assertEquals(0xFFF0C828, canvas.target.getRGB(240, 160 + 10));
        assertEquals(0xFF000041, canvas.target.getRGB(240 + 10, 160));
        spinner.angle = 315;
        // One update from 315 wraps the angle to 0.
        stack.update();
        assertEquals(0, spinner.angle);
        // A start time just over ten seconds ago makes the next update pop the spinner.
        spinner.startTime = Clock.now() - 10001;
        stack.update();
        assertNull(stack.top());
    }
}
