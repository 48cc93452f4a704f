/*
 * Checks two BackgroundCacheLoader behaviours by setting its fields directly. peekLast reads the
 * tail of the items list. setPaused copies defaultCode and defaultIndex into the limit of the
 * renderer and playback Frames and zeroes pendingCount and busy, and hasItems is probed before,
 * during and after the pause.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoaderQueueTest {

    @Test
    public void peekLastGivesTheNewestItemOrNull() {
        BackgroundCacheLoader b = new BackgroundCacheLoader();
        // With an empty items list peekLast returns null rather than throwing.
        assertNull(b.peekLast());
        QueueItem last = new QueueItem();
        b.items.add(new QueueItem());
        b.items.add(last);
        assertSame(last, b.peekLast());
    }

    @Test
    public void pausingSetsBothChannelsAndClearsThePending() {
        BackgroundCacheLoader b = new BackgroundCacheLoader();
        b.renderer = new Frame(b, (byte) 0, 0);
        b.playback = new Frame(b, (byte) 1, 0);
        assertFalse(b.hasItems());
        b.pendingCount = 2;
        b.busy = true;
        assertTrue(b.hasItems());
        b.defaultCode = 5;
        b.defaultIndex = 7;
        b.setPaused(true);
        assertEquals(0, b.pendingCount);
        assertFalse(b.busy);
        assertEquals(5, b.renderer.limit);
        assertEquals(7, b.playback.limit);
        // While paused, hasItems stays true even though pendingCount and busy were just cleared.
        // Unpausing resets both limits to 0 and hasItems falls back to false.
        assertTrue(b.hasItems());
        b.setPaused(false);
        assertEquals(0, b.renderer.limit);
        assertEquals(0, b.playback.limit);
        assertFalse(b.hasItems());
    }
}
