/*
 * Stands in for the audio factory once install() puts it into Channels.pool. Each device, music or
 * sound it creates appends a text line to log, and output devices also copy every written sample
 * slice into written. Tests can then check which calls were made and in what order. Creating a
 * recorder is logged and then handed to a real SampledAudio.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Test double of the audio factory: records what the program asks it to play. */
class FakeAudio implements ChunkCodec {
    final List<String> log = new ArrayList<>();
    final List<short[]> written = new ArrayList<>();

    /**
     * Replaces the static pool; the fake stays in place until something else assigns
     * Channels.pool.
     */
    static FakeAudio install() {
        FakeAudio a = new FakeAudio();
        Channels.pool = a;
        return a;
    }

    @Override
    public AudioOutput newAudioDevice(int rate, boolean mono) {
        log.add("encoder " + rate + " " + mono);
        return new AudioOutput() {
            public void setVolume(float v) { log.add("volume " + v); }
            // Only the slice from off to off + len is copied, so later changes to the caller's
            // buffer do not alter what was recorded.
            public void write(short[] s, int off, int len) { written.add(java.util.Arrays.copyOfRange(s, off, off + len)); }
            public void close() { log.add("done"); }
        };
    }

    @Override
    public com.badlogic.gdx.audio.AudioRecorder newAudioRecorder(int rate, boolean mono) {
        log.add("decoder " + rate + " " + mono);
        return new SampledAudio().newAudioRecorder(rate, mono);
    }

    @Override
    public ValueSink newMusic(ChunkSource chunk) {
        // Entries are named by the text after the last '/', so "sfx/hit.ogg" logs as "hit.ogg"; a
        // path with no '/' gives lastIndexOf -1 and keeps the whole path.
        String n = chunk.path.substring(chunk.path.lastIndexOf('/') + 1);
        return new ValueSink() {
            public void stop() { log.add("stop " + n); }
            public void dispose() { log.add("release " + n); }
            public void play() { log.add("play " + n); }
            public void setVolume(float v) { log.add("volume " + n + " " + v); }
            public void setLooping(boolean b) { log.add("loop " + n + " " + b); }
            public void pause() { log.add("pause " + n); }
        };
    }

    @Override
    public ValueReader newSound(ChunkSource chunk) {
        String n = chunk.path.substring(chunk.path.lastIndexOf('/') + 1);
        return new ValueReader() {
            public void stop() { log.add("stop " + n); }
            public void close() { log.add("close " + n); }
            public void dispose() { log.add("release " + n); }
            // The no-argument play goes through play(1f), so it logs "play <name> 1.0" and returns
            // the same id, 1.
            public long play() { return play(1f); }
            public long play(float v) { log.add("play " + n + " " + v); return 1; }
        };
    }
}
