/*
 * Tests for SoundManager, read through FakeAudio, which logs each audio call as a line in
 * audio.log that the tests compare. Each test installs a fresh FakeAudio, resets ArrConfig and
 * clears the SoundManager singleton. It then builds a manager with withSettings, where config flag
 * 0 switches sounds and flag 1 switches music. The checks cover which tracks load, play, loop,
 * stop and release per state, along with the muted and frame-loop cases.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SoundManagerTest {
    /**
     * JUnit makes a new instance for each test, so this captures the pool as it was before the
     * test, and restore puts it back after the test.
     */
    final ChunkCodec saved = Channels.pool;
    FakeAudio audio;

    @BeforeClass
    public static void store() throws Exception {
        // Storage for the whole class goes to a new temporary directory, set once before any test
        // runs.
        ByteStore.dir = java.nio.file.Files.createTempDirectory("store").toFile();
    }

    @Before
    public void setUp() {
        audio = FakeAudio.install();
        ArrConfig.getInstance().reset();
        SoundManager.instance = null;
    }

    @After
    public void restore() {
        Channels.pool = saved;
        SoundManager.instance = null;
    }

    static SoundManager withSettings(boolean sound, boolean music) {
        ArrConfig.getInstance().setFlag(0, sound);
        ArrConfig.getInstance().setFlag(1, music);
        // The flags are set before getInstance, and setUp cleared the singleton, so the new
        // manager is built with these settings.
        return SoundManager.getInstance();
    }

    @Test
    public void loadsEverySoundAndTheStatesMusicFromTheAssets() {
        Channels.pool = saved;
        SoundManager m = withSettings(true, true);
        assertTrue(Arrays.stream(m.readers).allMatch(r -> r instanceof SampledAudio.Sound));
        // Each listed state, -1 included, must leave at least one of the two sinks set; the state
        // number is the failure message.
        for (int s : new int[] {-1, 6, 56, 57, 59, 60, 62, 63, 64, 65, 66, 68, 69, 70, 71, 75, 83, 85, 86, 87, 102, 103}) {
            m.setState(s);
            assertTrue(s + "", m.musicSink != null || m.sfxSink != null);
        }
        m.resetState();
        m.stopSinks();
    }

    @Test
    public void playSoundPlaysItsSound() {
        withSettings(true, false).playSound27();
        assertEquals("play sound27.mp3 0.05", audio.log.get(audio.log.size() - 1));
    }

    @Test
    public void withSoundOffNothingLoadsOrPlays() {
        SoundManager m = withSettings(false, false);
        assertTrue(Arrays.stream(m.readers).allMatch(r -> r == null));
        m.playSound0();
        m.playIndexed(0, 24, false);
        m.setState(59);
        assertEquals(0, audio.log.size());
        assertFalse(ArrConfig.getInstance().isSet(0));
    }

    @Test
    public void playIndexedMapsValuesToSounds() {
        SoundManager m = withSettings(true, false);
        audio.log.clear();
        // The first argument differs (7 against 0) but both calls give sound9; the true flag
        // raises the volume from 0.05 to 0.1.
        m.playIndexed(7, 24, false);
        m.playIndexed(0, 24, true);
        m.playIndexed(0, 41, false);
        m.playIndexed(0, -3, false);
        m.playIndexed(0, 35, false);
        // Five calls give four lines: 41 and 35 both map to sound8, while -3 plays nothing.
        assertEquals(Arrays.asList("play sound9.mp3 0.05", "play sound9.mp3 0.1", "play sound8.mp3 0.05",
                "play sound8.mp3 0.05"), audio.log);
        // While muted, playIndexed and playSound7 add no lines, so the log stays at four.
        m.muted = true;
        m.playIndexed(0, 24, false);
        m.playSound7();
        assertEquals(4, audio.log.size());
    }

    @Test
    public void musicSwitchesPerState() {
        SoundManager m = withSettings(false, true);
        // Music starts in this order: volume, then loop, then play.
        m.setState(59);
        assertEquals(Arrays.asList("volume music12.mp3 0.002", "loop music12.mp3 true", "play music12.mp3"),
                audio.log);
        audio.log.clear();
        m.playSfx();
        // The second playSfx adds nothing: the log holds only the one volume, loop and play
        // sequence for music15.
        m.playSfx();
        assertEquals(Arrays.asList("volume music15.mp3 0.006", "loop music15.mp3 true", "play music15.mp3"),
                audio.log);
        audio.log.clear();
        // Leaving state 59 stops and releases both tracks, and state 87 keeps an sfx sink without
        // playing it.
        m.setState(87);
        assertEquals(Arrays.asList("stop music12.mp3", "release music12.mp3", "stop music15.mp3", "release music15.mp3"),
                audio.log);
        assertNull(m.musicSink);
        assertNotNull(m.sfxSink);
        audio.log.clear();
        // That kept sink is music9; state 500 stops and releases it and leaves sfxSink null.
        m.setState(500);
        assertEquals(Arrays.asList("stop music9.mp3", "release music9.mp3"), audio.log);
        assertNull(m.sfxSink);
    }

    @Test
    public void theFrameLoopStartsAndStopsTheMusicWithSettingKey1() {
        SoundManager m = withSettings(false, true);
        m.setState(59);
        DesktopLoop loop = new DesktopLoop(new Canvas(8, 8));
        audio.log.clear();
        // One tick with flag 1 set plays the current music.
        loop.tick(false);
        assertEquals("play music12.mp3", audio.log.get(audio.log.size() - 1));
        audio.log.clear();
        // With flag 1 cleared, two ticks stop and release both tracks, music15 included.
        ArrConfig.getInstance().setFlag(1, false);
        loop.tick(false);
        loop.tick(false);
        assertEquals(Arrays.asList("stop music12.mp3", "release music12.mp3", "stop music15.mp3", "release music15.mp3"),
                audio.log);
    }

    @Test
    public void mutedDropsAStateChangeAndTheSameStateRestarts() {
        SoundManager m = withSettings(false, true);
        m.setState(75);
        m.muted = true;
        // A state change while muted is dropped, so the state stays 75.
        m.setState(60);
        assertEquals(75, m.state);
        m.muted = false;
        audio.log.clear();
        // Asking for the state it already has does not skip: music5 gets its volume, loop and play
        // again.
        m.setState(75);
        assertEquals(Arrays.asList("volume music5.mp3 0.01", "loop music5.mp3 true", "play music5.mp3"), audio.log);
    }

    @Test
    public void resetStateStopsSoundsAndReleasesMusicOnce() {
        SoundManager m = withSettings(true, true);
        m.setState(68);
        m.playSfx();
        audio.log.clear();
        m.resetState();
        // The reset gives 40 lines: 38 for the sounds, sound37's stop among them, plus one release
        // each for music8 and music2.
        assertEquals(38 + 2, audio.log.size());
        assertTrue(audio.log.containsAll(Arrays.asList("stop sound37.mp3", "release music8.mp3", "release music2.mp3")));
        audio.log.clear();
        // The sfx track was already released by resetState, so this call logs nothing.
        m.releaseSfx();
        assertEquals(0, audio.log.size());
        ValueSink music = m.musicSink, sfx = m.sfxSink;
        m.setState(68); // the same state again: the released tracks are loaded anew
        m.playSfx();
        // Both sinks are new objects, and music2 is played again from the fresh load.
        assertNotSame(music, m.musicSink);
        assertNotSame(sfx, m.sfxSink);
        assertEquals("play music2.mp3", audio.log.get(audio.log.size() - 1));
    }
}
