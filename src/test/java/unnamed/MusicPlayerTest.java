/*
 * Checks that MusicPlayer plays its track only while ArrConfig flag 0 is set, using FakeAudio to
 * log play, stop and close calls. The constructor's second argument is the start time. poll
 * returns true once five seconds have passed since then, and the track is stopped and closed at
 * that moment.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.After;
import org.junit.Test;

public class MusicPlayerTest {
    /**
     * Channels.pool is captured here and put back after each test.
     */
    final ChunkCodec saved = Channels.pool;

    @After
    public void restore() {
        Channels.pool = saved;
    }

    @Test
    public void playsItsTrackForFiveSecondsThenReleasesIt() throws Exception {
        SoundManagerTest.store();
        FakeAudio audio = FakeAudio.install();
        ArrConfig.getInstance().setFlag(0, true);
        long now = System.currentTimeMillis();
        MusicPlayer p = new MusicPlayer((short) 3, now, null, 2);
        new MusicPlayer((short) 3, now, null, 7);
        assertEquals(Arrays.asList("play music26.mp3 1.0", "play music28.mp3 1.0"), audio.log);
        assertFalse(p.poll());
        p.startTime = now - 5000;
        assertTrue(p.poll());
        assertEquals(Arrays.asList("stop music26.mp3", "close music26.mp3"), audio.log.subList(2, 4));

        ArrConfig.getInstance().setFlag(0, false);
        // With the flag off no reader is opened, poll reports done at once, and the audio log
        // gains no entries.
        MusicPlayer off = new MusicPlayer((short) 3, 0, null, 2);
        assertNull(off.reader);
        assertTrue(off.poll());
        assertEquals(4, audio.log.size());
    }
}
