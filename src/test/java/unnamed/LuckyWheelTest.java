/*
 * Drives TitleScreen in two forms, a wrapped message box and a spinning wheel, and reads the
 * packets each sends from the inherited nextSent queue. The wheel test feeds server answers
 * through a CommandRouter wired by TitleScreen.register, then calls update repeatedly as a frame
 * loop would. The order of construction, push, router packets and updates therefore matters to
 * every assertion.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** TitleScreen: the message box (-89 when shown) and the lucky wheel (-10 built, -11 per spin press). */
public class LuckyWheelTest extends StandInLog {

    @Test
    public void messageBoxWrapsItsTextAsksTheServerAndGoesBack() throws Exception {
        ScreenStack stack = new ScreenStack();
        TitleScreen box = new TitleScreen("một hai ba bốn năm sáu bảy tám chín mười một hai ba bốn năm sáu bảy", stack);
        stack.push(box);
        // Pushing the box, not constructing it, sends the -89 packet. Each wrapped line must fit
        // in the box width less 40 px.
        assertEquals(-89, nextSent().type);
        assertTrue(box.labels.length > 1);
        for (String line : box.labels) {
            assertTrue(line, TextRenderer.getWidth(TextRenderer.defaultFont, line) <= box.width - 40);
        }
        // The item with index 100 closes the box and leaves the stack empty.
        click(box, button(box, 100));
        assertNull(stack.top());
    }

    @Test
    public void spinSlowsAndStopsInTheSectorTheServerGave() throws Exception {
        CommandRouter router = new CommandRouter();
        TitleScreen.register(router);
        ScreenStack stack = GameContext.getInstance().current;
        TitleScreen wheel = new TitleScreen(stack);
        assertEquals(-10, nextSent().type);
        stack.push(wheel);
        // The wheel already sent -10 when it was constructed, so pushing it must send nothing
        // more.
        assertNothingSent();
        router.onPacket(DialogRequestsTest.wheelAnswer(-10, -1, 0, 0, 0, 1));
        wheel.update();
        click(wheel, wheel.spinButton);
        assertEquals(-11, nextSent().type);
        assertTrue(wheel.spinning);
        assertEquals(50, wheel.speed);
        assertTrue(wheel.startAngle >= 5 && wheel.startAngle <= 50);
        // Speed stays at 50 through 40 updates, so the wheel does not slow before the server has
        // answered with a sector.
        for (int i = 0; i < 40; i++) {
            wheel.update();
        }
        assertEquals(50, wheel.speed);
        // the server's answer names the sector
        router.onPacket(DialogRequestsTest.wheelAnswer(-11, 2, 0, 0, 0, 0));
        int ticks = 0;
        // The 5000-tick cap keeps the loop finite if the wheel never stops, and speed must never
        // drop under 5 on the way down.
        while (wheel.spinning && ticks++ < 5000) {
            wheel.update();
            assertTrue(wheel.speed >= 5);
        }
        assertFalse(wheel.spinning);
        assertEquals(5, wheel.speed);
        // The wheel must travel at least 145 past startAngle and end no further than 216, the
        // window this test accepts for sector 2. After the stop the spin button stays locked.
        assertTrue(wheel.angle - wheel.startAngle >= 145 && wheel.angle <= 216);
        assertTrue(wheel.spinButton.locked);
        stack.remove(wheel);
    }

    @Test
    public void pressWithARewardPendingSendsButDoesNotSpin() throws Exception {
        TitleScreen wheel = new TitleScreen(new ScreenStack());
        assertEquals(-10, nextSent().type);
        // With pendingState 2, an update relabels the button with Res.continueLabel. Pressing
        // index 1001 then sends -11 but starts no spin.
        wheel.pendingState = 2;
        wheel.update();
        assertEquals(Res.continueLabel, wheel.spinButton.label);
        wheel.onItemClick(new HitRegion(1001, 0, 0, 1, 1, null, wheel), 0, 0);
        assertEquals(-11, nextSent().type);
        assertFalse(wheel.spinning);
    }

    @Test
    public void levelBuildsTheRewardColumns() throws Exception {
        TitleScreen wheel = new TitleScreen(new ScreenStack());
        nextSent();
        wheel.pendingLevel = 3;
        wheel.update();
        // pendingLevel 3 fills the first five item slots with these ids in order and leaves the
        // sixth null. Painting afterwards must not throw.
        int[] ids = {164, 364, 265, 4, 217};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], wheel.items[i].id);
        }
        assertEquals(3, wheel.items[0].level);
        assertNull(wheel.items[5]);
        assertTrue(wheel.spinButton.locked);
        Canvas g = new Canvas(480, 320);
        wheel.paint(g);
    }
}
