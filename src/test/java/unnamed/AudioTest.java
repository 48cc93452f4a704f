/*
 * Exercises the sound and music objects of SampledAudio over files under AssetPaths.audioDir, and
 * the in-place scaling of 16-bit samples by Gain. The music checks poll a playing flag, so they
 * rely on real time through waitFor.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AudioTest {

    /**
     * Polls up to 200 times with a 10 ms sleep, so it gives up after about two seconds whether or
     * not done became true. The caller's assert then reports the outcome.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void readerDecodesTheSoundFileAndPlaysIt() {
        SampledAudio.Sound s = (SampledAudio.Sound) new SampledAudio().newSound(new ChunkSource(AssetPaths.audioDir + "sound9.mp3"));
        assertEquals(400, s.pcm.samples.length);
        assertEquals(8000f, s.pcm.format.getSampleRate(), 0f);
        assertEquals(16, s.pcm.format.getSampleSizeInBits());
        long a = s.play(0.5f);
        // Two plays of the same sound are expected to return different ids.
        assertNotEquals(a, s.play());
        s.dispose();
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMissingFileFailsToLoad() {
        new SampledAudio().newMusic(new ChunkSource(AssetPaths.audioDir + "none.mp3"));
    }

    @Test
    public void musicEndsUnlessLoopingAndEndsOnStop() throws Exception {
        ChunkSource src = new ChunkSource(AssetPaths.audioDir + "music12.mp3");
        SampledAudio.Music once = (SampledAudio.Music) new SampledAudio().newMusic(src);
        once.play();
        assertTrue(once.playing);
        waitFor(() -> !once.playing);
        assertFalse(once.playing);

        SampledAudio.Music loop = (SampledAudio.Music) new SampledAudio().newMusic(src);
        loop.setLooping(true);
        // The volume is almost zero so the looping track stays quiet, and 150 ms only gives time
        // to check that it is still playing.
        loop.setVolume(0.002f);
        loop.play();
        Thread.sleep(150);
        assertTrue(loop.playing);
        loop.stop();
        assertFalse(loop.playing);
    }

    @Test
    public void gainChangesSamplesInPlaceAndClips() {
        Gain g = new Gain();
        // Volume 0.5 on the first two samples halves them to 50 and 100. Volume 2.0 on 20000 would
        // give 40000, which is past 32767, so the sample clips to Short.MAX_VALUE. After reset,
        // the sample 7 stays unchanged.
        short[] s = {100, 200, 20000, 7};
        g.volume = 0.5f;
        g.apply(s, 0, 2);
        assertArrayEquals(new short[] {50, 100, 20000, 7}, s);
        g.volume = 2f;
        g.apply(s, 2, 1);
        assertEquals(Short.MAX_VALUE, s[2]);
        g.reset();
        g.apply(s, 3, 1);
        assertEquals(7, s[3]);
    }
}
