package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class FrameSetupTest {

    @Test
    public void refreshWhenIdleWaitsAndStartsBothChannels() {
        FrameSetup f = new FrameSetup();
        f.pendingSpeed = 4;
        f.pendingIndex = 6;
        f.refresh();
        assertTrue(f.refreshing);
        assertEquals(1, f.stage);
        assertEquals(4, f.model.limit);
        assertEquals(6, f.view.limit);
        assertEquals(0, f.speed);
        assertEquals(0, f.cursor);
    }

    @Test
    public void refreshWhileMovingPausesThenRestartsAtThePendingValues() {
        FrameSetup f = new FrameSetup();
        f.model.start(9);
        f.pendingCount = 3;
        f.pendingSpeed = 4;
        f.pendingIndex = 6;
        f.refresh();
        assertTrue(f.pausedFlag);
        assertEquals(0, f.pendingCount);
        assertEquals(0, f.stage);
        assertEquals(4, f.speed);
        assertEquals(6, f.cursor);
        assertEquals(4, f.model.limit);
        assertEquals(6, f.view.limit);
    }

    @Test
    public void setFramesBuildsAHorizontalAndAVerticalMoveOfThePanel() {
        FrameSetup f = new FrameSetup();
        f.setFrames(30, 40, true);
        assertTrue(f.visible);
        f.leftFrame.advance();
        f.rightFrame.advance();
        assertTrue(f.x > 0 && f.x < 30);
        assertTrue(f.y > 0 && f.y < 40);
    }
}
