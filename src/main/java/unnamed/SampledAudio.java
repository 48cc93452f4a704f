package unnamed;

import com.badlogic.gdx.audio.AudioRecorder;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.TargetDataLine;

/**
 * The desktop audio factory (libGDX's Audio role; libGDX has no desktop audio backend here): sound
 * and music files are decoded with javax.sound.sampled to 16-bit PCM and played on SourceDataLines,
 * and recording reads a TargetDataLine. Where the machine opens no line (no sound card), the
 * stand-in NoSoundDevice of stubs/ takes the samples and records silence.
 */
public class SampledAudio implements ChunkCodec {
    /** Samples written at a time, so that stop and volume act within a fraction of a second. */
    static final int BLOCK = 1024;
    static long nextId;

    @Override
    public AudioOutput newAudioDevice(int rate, boolean mono) {
        return new Output(format(rate, mono ? 1 : 2));
    }

    @Override
    public ValueSink newMusic(ChunkSource chunk) {
        return new Music(new Pcm(chunk));
    }

    @Override
    public AudioRecorder newAudioRecorder(int rate, boolean mono) {
        AudioFormat f = format(rate, mono ? 1 : 2);
        try {
            TargetDataLine line = AudioSystem.getTargetDataLine(f);
            line.open(f);
            line.start();
            return new Input(new AudioInputStream(line));
        } catch (Exception | LinkageError e) {
            return new Input(NoSoundDevice.record(f));
        }
    }

    @Override
    public ValueReader newSound(ChunkSource chunk) {
        return new Sound(new Pcm(chunk));
    }

    static AudioFormat format(float rate, int channels) {
        return new AudioFormat(rate, 16, channels, true, false);
    }

    /** A decoded file: its samples, channels interleaved, and their format. */
    static class Pcm {
        final AudioFormat format;
        final short[] samples;

        Pcm(ChunkSource chunk) {
            try (AudioInputStream in = AudioSystem.getAudioInputStream(new ByteArrayInputStream(chunk.getBytes()))) {
                format = format(in.getFormat().getSampleRate(), in.getFormat().getChannels());
                byte[] b = AudioSystem.getAudioInputStream(format, in).readAllBytes();
                samples = new short[b.length / 2];
                for (int i = 0; i < samples.length; i++) {
                    samples[i] = (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8));
                }
            } catch (Exception e) {
                throw new IllegalArgumentException("cannot decode " + chunk.path, e);
            }
        }
    }

    /** An output line; its volume is a Gain applied to the samples written. */
    static class Output implements AudioOutput {
        final AudioFormat format;
        final Gain gain = new Gain();
        SourceDataLine line;

        Output(AudioFormat format) {
            this.format = format;
            try {
                line = AudioSystem.getSourceDataLine(format);
                line.open(format);
                line.start();
            } catch (Exception | LinkageError e) {
                line = null;
            }
        }

        @Override
        public void setVolume(float volume) {
            gain.volume = volume;
        }

        @Override
        public void write(short[] samples, int offset, int length) {
            short[] part = Arrays.copyOfRange(samples, offset, offset + length);
            gain.apply(part, 0, length);
            byte[] b = new byte[length * 2];
            for (int i = 0; i < length; i++) {
                b[2 * i] = (byte) part[i];
                b[2 * i + 1] = (byte) (part[i] >> 8);
            }
            if (line != null) {
                line.write(b, 0, b.length);
            } else {
                NoSoundDevice.play(format, b.length);
            }
        }

        /** Plays out what was written and frees the line. */
        @Override
        public void close() {
            if (line != null) {
                line.drain();
                line.close();
            }
        }

        /** Writes samples from start to end in blocks while go() holds; returns where it stopped. */
        int play(short[] samples, int start, java.util.function.BooleanSupplier go) {
            int i = start;
            while (i < samples.length && go.getAsBoolean()) {
                int n = Math.min(BLOCK, samples.length - i);
                write(samples, i, n);
                i += n;
            }
            return i;
        }
    }

    /** Reads a recording as 16-bit samples; a short read leaves the rest of the samples as they were. */
    static class Input implements AudioRecorder {
        final AudioInputStream in;

        Input(AudioInputStream in) {
            this.in = in;
        }

        @Override
        public void read(short[] samples, int offset, int length) {
            try {
                byte[] b = in.readNBytes(length * 2);
                for (int i = 0; i < b.length / 2; i++) {
                    samples[offset + i] = (short) ((b[2 * i] & 0xff) | (b[2 * i + 1] << 8));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public void dispose() {
            try {
                in.close();
            } catch (IOException e) {
                Log.error(e);
            }
        }
    }

    /** A sound effect: each play runs on a thread of its own; stop ends every play of it. */
    static class Sound implements ValueReader {
        final Pcm pcm;
        volatile int generation;

        Sound(Pcm pcm) {
            this.pcm = pcm;
        }

        @Override
        public long play() {
            return play(1f);
        }

        @Override
        public long play(float volume) {
            int g = generation;
            Thread t = new Thread(() -> {
                Output out = new Output(pcm.format);
                out.setVolume(volume);
                out.play(pcm.samples, 0, () -> g == generation);
                out.close();
            }, "sound");
            t.setDaemon(true);
            t.start();
            synchronized (SampledAudio.class) {
                return nextId++;
            }
        }

        @Override
        public void stop() {
            generation++;
        }

        @Override
        public void close() {
            stop();
        }

        @Override
        public void dispose() {
            close();
        }
    }

    /** A music stream: play runs it on a thread, from where it stopped, looping if set. */
    static class Music implements ValueSink {
        final Pcm pcm;
        volatile boolean playing;
        volatile boolean looping;
        volatile boolean rewind;
        volatile float volume = 1f;
        volatile int session;
        int position;

        Music(Pcm pcm) {
            this.pcm = pcm;
        }

        @Override
        public synchronized void play() {
            if (playing || pcm.samples.length == 0) return;
            playing = true;
            int token = ++session;
            Thread t = new Thread(() -> run(token), "music");
            t.setDaemon(true);
            t.start();
        }

        void run(int token) {
            Output out = new Output(pcm.format);
            while (playing && token == session) {
                int from;
                synchronized (this) {
                    if (rewind) position = 0;
                    rewind = false;
                    from = position;
                }
                int to = out.play(pcm.samples, from, () -> {
                    out.setVolume(volume);
                    return playing && token == session && !rewind;
                });
                synchronized (this) {
                    if (!rewind) position = to < pcm.samples.length ? to : 0;
                    if (to >= pcm.samples.length && !looping) playing = false;
                }
            }
            out.close();
        }

        @Override
        public void setVolume(float value) {
            volume = value;
        }

        @Override
        public void setLooping(boolean enabled) {
            looping = enabled;
        }

        /** Pauses: a later play goes on from here. */
        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void stop() {
            playing = false;
            rewind = true;
        }

        @Override
        public void dispose() {
            stop();
        }
    }
}
