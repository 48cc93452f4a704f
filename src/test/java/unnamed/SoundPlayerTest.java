/*
 * Tests for SoundPlayer's voice recording. The tests share static state: startTime, availability,
 * the AppHolder mixer and the Node connection, which restore resets after each test. One test
 * talks to a ServerStandIn on loopback and checks the frame it logs, the clip length and the
 * decoder set-up. Others swap in anonymous Mixer subclasses that capture submitted jobs or fix
 * ready(), or they drive playSamples and SampleLoader directly through a consumer that collects
 * clips.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.sound.sampled.AudioInputStream;
import org.junit.After;
import org.junit.Test;

public class SoundPlayerTest {
    final ChunkCodec saved = Channels.pool;
    /**
     * Every clip handed to a player's consumer is collected here, in delivery order.
     */
    final List<short[]> clips = new CopyOnWriteArrayList<>();

    @After
    public void restore() {
        Channels.pool = saved;
        AppHolder.instance().mixer = new Mixer();
        SoundPlayer.startTime = 0;
        SoundPlayer.availability = 0;
        // The shared connection is closed so the next test starts without an open link.
        Node.poll().close();
    }

    @Test(timeout = 10000)
    public void aVoiceClipRecordsForElapsedPlusTwoSecondsAndSendsTheFlag() throws Exception {
        ServerStandIn standIn = new ServerStandIn(0);
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        standIn.log = new PrintStream(log, true);
        Thread server = new Thread(standIn);
        server.setDaemon(true);
        server.start();
        CommandRouter router = new CommandRouter();
        Node.poll().handler = router;
        Node.poll().connect(ConnectionTest.LOOPBACK, standIn.server.getLocalPort());
        // Recording starts only once the router reports the link open.
        ConnectionTest.await(() -> router.open);
        FakeAudio audio = FakeAudio.install();

        SoundPlayer.start(true, "me");
        ConnectionTest.await(() -> log.toString().contains("command -33 payload 01"));
        // Moving startTime back 3500 ms makes 3.5 seconds appear elapsed, so the clip length
        // becomes 5: three whole seconds plus two.
        SoundPlayer.startTime -= 3500;
        SoundPlayer.getInstance().update();
        assertEquals(5, SoundPlayer.getInstance().seconds);
        // The update ends the recording: startTime returns to 0 and the current screen is
        // invalidated.
        assertEquals(0, SoundPlayer.startTime);
        assertTrue(Screen.current().invalidated);
        ConnectionTest.await(() -> audio.written.size() == 1);
        // Five seconds at 8000 samples a second gives 40000 samples; the first audio call sets up
        // a decoder at 8000 with true.
        assertEquals(40000, audio.written.get(0).length);
        assertEquals("decoder 8000 true", audio.log.get(0));
        standIn.server.close();
    }

    @Test
    public void restartEndsTheRunningRecording() {
        SoundPlayer old = SoundPlayer.getInstance();
        old.active = true;
        // Restarting deactivates the running player and puts a new instance in its place.
        SoundPlayer.restart(false);
        assertFalse(old.active);
        assertNotSame(old, SoundPlayer.getInstance());
    }

    @Test
    public void nothingRecordsWithoutAStartTime() {
        List<Runnable> jobs = new CopyOnWriteArrayList<>();
        AppHolder.instance().mixer = new Mixer() {
            public void submit(Runnable job) { jobs.add(job); }
        };
        new SoundPlayer().scheduleTask(true);
        // With startTime at 0 nothing is submitted; any nonzero start time leads to one job.
        assertEquals(0, jobs.size());
        SoundPlayer.startTime = 1;
        new SoundPlayer().scheduleTask(true);
        assertEquals(1, jobs.size());
    }

    @Test
    public void aClipUnderOneSecondIsDiscardedWithAWarning() {
        AppHolder.instance().mixer = new Mixer() {
            public boolean ready() { return true; }
        };
        SoundPlayer p = new SoundPlayer();
        p.seconds = 4;
        SoundPlayer.label = "me";
        // The start was only 500 ms ago, under one second, so the clip is dropped with seconds 0,
        // the TOO_SHORT message and startTime cleared.
        SoundPlayer.startTime = Clock.now() - 500;
        p.update();
        assertEquals(0, p.seconds);
        assertEquals(Messages.TOO_SHORT, GameContext.getInstance().message);
        assertEquals(0, SoundPlayer.startTime);
        assertTrue(SoundPlayer.hasTrack());
        AppHolder.instance().mixer = new Mixer() {
            public boolean ready() { return false; }
        };
        // hasTrack stays true whether the mixer reports ready or not.
        assertTrue(SoundPlayer.hasTrack());
    }

    @Test
    public void playSamplesPadsOrTruncatesToTheClipLength() {
        SoundPlayer p = new SoundPlayer();
        p.consumer = clips::add;
        p.seconds = 1;
        SoundPlayer.playSamples(p, new short[] {1, 2}, true);
        p.seconds = 0;
        SoundPlayer.playSamples(p, new short[] {1, 2}, true);
        // With seconds 1 the two samples come first in an 8000-sample clip and the rest is
        // padding; with seconds 0 the clip is empty.
        assertEquals(8000, clips.get(0).length);
        assertEquals(2, clips.get(0)[1]);
        assertEquals(0, clips.get(1).length);
        // With the flag false nothing reaches the consumer, so there are still two clips.
        SoundPlayer.playSamples(p, new short[] {1}, false);
        assertEquals(2, clips.size());
    }

    @Test(timeout = 5000)
    public void sampleLoaderDecodesTheRecordingIn4000SampleChunks() throws Exception {
        byte[] made = new byte[24000];
        // 12000 little-endian 16-bit samples whose value is their index, low byte first.
        for (int i = 0; i < 12000; i++) {
            made[2 * i] = (byte) i;
            made[2 * i + 1] = (byte) (i >> 8);
        }
        SoundPlayer p = new SoundPlayer();
        p.consumer = clips::add;
        p.seconds = 2;
        p.active = true;
        SoundPlayer.startTime = 1;
        List<Integer> reads = new CopyOnWriteArrayList<>();
        ByteArrayInputStream stream = new ByteArrayInputStream(made) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                int n = super.read(b, off, len);
                if (n > 0) reads.add(n);
                if (available() == 0) SoundPlayer.startTime = 0; // the player lets go of the button
                return n;
            }
        };
        // The stream is declared as 12000 mono frames at 8000 Hz.
        p.track = new SampledAudio.Input(new AudioInputStream(stream, SampledAudio.format(8000, 1), 12000));
        new SampleLoader(p).run();
        // Three reads of 8000 bytes, that is 4000 samples each, cover all 12000 samples.
        assertEquals(List.of(8000, 8000, 8000), reads);
        assertFalse(p.active);
        short[] clip = clips.get(0);
        // Two seconds at 8000 makes 16000 samples: the recorded samples keep their values and
        // index 12000 onward is zero padding.
        assertEquals(16000, clip.length);
        assertEquals(11999, clip[11999]);
        assertEquals(0, clip[12000]);
    }
}
