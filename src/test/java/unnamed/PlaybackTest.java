/*
 * Tests audio playback against FakeAudio, which logs each line call and keeps each written sample
 * block. ClipPlayback holds samples and a static ready flag; Worker runs either a ClipPlayback or
 * a Dispatcher's job list on the calling thread; ShortSampleLoader reads a raw little-endian
 * 16-bit file; ShortDispatcher hands each non-null block to its consumer on a new thread.
 * Channels.pool and the host platform are static, so the After hook puts both back.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;

public class PlaybackTest {
    /**
     * Captured when the test instance is built, before any test replaces the pool.
     */
    final ChunkCodec saved = Channels.pool;

    @After
    public void restore() {
        Channels.pool = saved;
        Host.current().platform = Host.Platform.Desktop;
    }

    @Test
    public void workerPlaysTheConnectionsSamplesThenFinishes() throws Exception {
        FakeAudio audio = FakeAudio.install();
        ClipPlayback c = new ClipPlayback(new short[4000]);
        assertSame(c, ClipPlayback.instance);
        Thread t = new Thread(new Worker(c));
        t.start();
        t.join(2000);
        // Opening the line at 8000 with true, setting volume, then "done" after the samples, with
        // all 4000 written as one block.
        assertEquals(Arrays.asList("encoder 8000 true", "volume 1.0", "done"), audio.log);
        assertEquals(4000, audio.written.get(0).length);
        // Once playback finishes on desktop, ready is false again.
        assertFalse(ClipPlayback.ready);
    }

    @Test
    public void loaderPlaysARawLittleEndianFile() throws Exception {
        FakeAudio audio = FakeAudio.install();
        java.io.File f = java.io.File.createTempFile("clip", ".pcm");
        f.deleteOnExit();
        // Little-endian pairs: (1,0) is 1 and (-1,127) is 0x7FFF, 32767; the odd fifth byte is
        // dropped.
        java.nio.file.Files.write(f.toPath(), new byte[] {1, 0, -1, 127, 5});
        new ShortSampleLoader(null, new ChunkSource(f.getPath())).run();
        AudioTest.waitFor(() -> audio.log.contains("done"));
        assertArrayEquals(new short[] {1, 32767}, audio.written.get(0));
        // A missing file writes nothing and run returns without throwing.
        new ShortSampleLoader(null, new ChunkSource(f.getPath() + ".none")).run();
        assertEquals(1, audio.written.size());
    }

    @Test
    public void workerWithoutSamplesTouchesNoLine() {
        FakeAudio audio = FakeAudio.install();
        new Worker(new ClipPlayback(null)).run();
        // With null samples only the line is opened; no volume, write or "done".
        assertEquals(Arrays.asList("encoder 8000 true"), audio.log);
    }

    @Test
    public void onIosExecuteLeavesTheChannelOpen() {
        FakeAudio audio = FakeAudio.install();
        // On iOS, after openChannel(false), execute leaves ready set and the line not finished.
        Host.current().platform = Host.Platform.iOS;
        ClipPlayback.openChannel(false);
        new ClipPlayback(new short[1]).execute();
        assertTrue(ClipPlayback.ready);
        assertFalse(audio.log.contains("done"));
    }

    @Test
    public void workerDrainsItsDispatcher() {
        Dispatcher d = new Dispatcher();
        List<Integer> ran = new CopyOnWriteArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            d.jobs.add(() -> ran.add(n));
        }
        // The failing job ends the drain: the three before it ran, it was removed, and the job
        // after it stays queued.
        d.jobs.add(() -> { throw new IllegalStateException("fails"); });
        d.jobs.add(() -> ran.add(9));
        new Worker(d).run();
        assertEquals(Arrays.asList(0, 1, 2), ran);
        assertEquals(1, d.jobs.size());
    }

    @Test
    public void dispatcherHandsEachBlockOnOnAThreadOfItsOwn() throws Exception {
        List<Object> got = new CopyOnWriteArrayList<>();
        ShortDispatcher d = new ShortDispatcher(s -> got.add(Thread.currentThread().getName() + s.length));
        // A null block is skipped, so only the 1024-sample block reaches the consumer.
        d.accept(null);
        d.accept(new short[1024]);
        AudioTest.waitFor(() -> got.size() == 1);
        assertEquals(1, got.size());
        // The consumer ran on a thread other than the test thread.
        assertNotEquals(Thread.currentThread().getName() + 1024, got.get(0));
        assertTrue(((String) got.get(0)).endsWith("1024"));
    }
}
