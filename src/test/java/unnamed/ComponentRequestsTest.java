/*
 * Checks how ItemListProvider turns clicks and timed updates into request codes in
 * AppHolder.activeRequest. Also checks that state 6 stops the music unless the code lies from 1020
 * to 1029. update uses lastTick to repeat the state request, or to re-enable a disabled client,
 * once more than 200 ms have passed; tests move lastTick back 250 ms instead of sleeping. The last
 * test holds and releases a Button with code 942 by setting its region's stamp.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** ItemListProvider (a component owned by the AppHolder: its clicks and its update) and the held connection-check button. */
public class ComponentRequestsTest {

    /**
     * Both currentTask and owner point at the AppHolder singleton, which is where the requests are
     * read back. Pushing onto a fresh ScreenStack gives the component a context.
     */
    static ItemListProvider component() {
        ItemListProvider c = new ItemListProvider();
        c.currentTask = AppHolder.get();
        c.owner = AppHolder.get();
        new ScreenStack().push(c);
        return c;
    }

    @Test
    public void aClickRequestsItsCodeAndStateSixStopsTheMusic() {
        ItemListProvider c = component();
        c.currentState = 6;
        // A music sink is installed so the test can see whether state 6 removes it.
        SoundManager.getInstance().musicSink = FakeAudio.install().newMusic(new ChunkSource("music1.mp3"));
        c.onItemClick(new HitRegion(1030, 0, 0, 10, 10, null, c), 5, 5);
        assertEquals(1030, AppHolder.get().activeRequest);
        assertNull(SoundManager.getInstance().musicSink);
    }

    @Test
    public void clicksOnTheJoystickOrWhileBusyAreDroppedAndCodes1020To1029SkipTheState() {
        ItemListProvider c = component();
        AppHolder.get().activeRequest = null;
        JoystickPad pad = new JoystickPad(0, 0, 60, 60, "", c, 1, 709, 660);
        // A region from a JoystickPad is ignored, so no request is recorded.
        c.onItemClick((HitRegion) pad.createItems().get(0), 5, 5);
        assertNull(AppHolder.get().activeRequest);
        c.busy = true;
        c.onItemClick(new HitRegion(1030, 0, 0, 10, 10, null, c), 5, 5);
        assertNull(AppHolder.get().activeRequest);
        c.busy = false;
        c.currentState = 6;
        SoundManager.getInstance().musicSink = FakeAudio.install().newMusic(new ChunkSource("music1.mp3"));
        // Code 1025 is in the range 1020 to 1029, so the code is still requested but state 6 is
        // not applied, and the music sink stays.
        c.onItemClick(new HitRegion(1025, 0, 0, 10, 10, null, c), 5, 5);
        assertEquals(1025, AppHolder.get().activeRequest);
        assertNotNull(SoundManager.getInstance().musicSink);
    }

    @Test
    public void stateRequestsRepeatEvery200msWhileShown() {
        ItemListProvider c = component();
        c.stateId = 7005;
        AppHolder.get().activeRequest = null;
        // The first update only stamps lastTick. The second comes within 200 ms and sends nothing.
        // Only after lastTick is moved back 250 ms does stateId 7005 become the active request.
        c.update();
        assertNull(AppHolder.get().activeRequest);
        assertTrue(c.lastTick > Long.MIN_VALUE);
        c.update();
        assertNull(AppHolder.get().activeRequest);
        c.lastTick -= 250;
        c.update();
        assertEquals(7005, AppHolder.get().activeRequest);
    }

    @Test
    public void aDisabledClientIsEnabledAgain200msLater() {
        ItemListProvider c = component();
        c.stateId = 1020;
        // With stateId 1020 and a disabled client, the first update leaves the client disabled.
        // Once 250 ms have passed, the client is enabled again, pendingReset is set and the active
        // request is cleared.
        ClientState.current().setEnabled(false);
        AppHolder.get().activeRequest = 5;
        c.update();
        assertFalse(ClientState.current().isEnabled());
        c.lastTick -= 250;
        c.update();
        assertTrue(ClientState.current().isEnabled() && ClientState.pendingReset);
        assertNull(AppHolder.get().activeRequest);
    }

    @Test
    public void heldConnectionCheckReportsAClosedSessionAndItsReleaseClearsTheWait() {
        // A stamp of 1 marks the region as held. While no session is open, update posts
        // Messages.notOpen, sets lastReset and zeroes GameContext's count. A stamp of 0 is the
        // release, which clears Node's active flag and resets lastReset to 0.
        Button check = new Button(0, 0, 0, 0, "", new BackgroundCacheLoader(), 1, 942);
        check.createItems();
        check.region.stamp = 1;
        check.update();
        assertEquals(Messages.notOpen, GameContext.getInstance().message);
        assertTrue(check.lastReset > 0);
        assertEquals(0, GameContext.getInstance().count);
        GameContext.getInstance().count = 5;
        Node.getState().active = true;
        check.region.stamp = 0;
        check.update();
        assertFalse(Node.getState().active);
        assertEquals(0, check.lastReset);
    }
}
