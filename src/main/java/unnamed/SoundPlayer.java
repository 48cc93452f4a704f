/*
 * Runs an audio recording session shared through one static instance. start stores a label and
 * start time, stops any current player and submits a RecordingJob for a fresh player to the app
 * mixer. update later converts the elapsed time into a clip length, or shows a too-short message.
 * playSamples trims samples to that length and passes them to the consumer, which plays each clip
 * on its own thread. stop clears the singleton, so the next getInstance builds a new player.
 */
package unnamed;

import com.badlogic.gdx.audio.AudioRecorder;
import java.io.IOException;
import java.util.Arrays;

public class SoundPlayer implements Sound {
    /**
     * Starts at 0 and is set by the first hasTrack call. After that the mixer is never checked
     * again.
     */
    public static int availability;
    public static String label = "";
    public static long startTime;
    public static SoundPlayer instance;
    public boolean active;
    public AudioRecorder track;
    // The recorded clip is played back, on threads of its own.
    public ShortConsumer consumer = new ShortDispatcher(clip -> new Thread(new Worker(new ClipPlayback(clip))).start());
    public int seconds;
    public int sampleRate = 8000;

    public static SoundPlayer getInstance() {
        if (instance == null) {
            instance = new SoundPlayer();
        }
        return instance;
    }

    public static void start(boolean flag, String s) {
        label = s;
        startTime = Clock.now();
        restart(flag);
    }

    public static void sendFlag(SoundPlayer player, boolean flag) throws IOException {
        Packet packet = Packet.create((byte) -33);
        packet.writeBoolean(flag);
        packet.send();
    }

    public static void playSamples(SoundPlayer player, short[] samples, boolean play) {
        try {
            if (play) {
                player.active = false;
                // Arrays.copyOf truncates the samples, or pads them with zeros, to seconds * 8000
                // entries. For example, 5 seconds gives 40000 samples.
                short[] clip = Arrays.copyOf(samples, player.seconds * 8000);

                ShortConsumer consumer = player.consumer;

                if (consumer != null) {
                    consumer.accept(clip);
                    return;
                }
            }

            // This runs when play is false or no consumer is set. It also clears the singleton.
            player.stop();

        } catch (Exception ex) {
        }
    }

    public static boolean deactivate(SoundPlayer player, boolean set) {
        player.active = false;
        return false;
    }

    public static void restart(boolean send) {

        // Reads the field directly, so no player is created just to be stopped.
        SoundPlayer current = instance;
        if (current != null) {
            current.stop();
        }

        // The earlier stop cleared instance, so this job goes to a newly built player.
        getInstance().scheduleTask(send);
    }

    public static AudioRecorder trackOf(SoundPlayer player) {
        return player.track;
    }

    public static boolean isActive(SoundPlayer player) {
        return player.active;
    }

    public static int secondsOf(SoundPlayer player) {
        return player.seconds;
    }

    // Checks the mixer once and caches the result: 1 = available, 2 = unavailable.
    public static boolean hasTrack() {
        if (availability == 0) {
            availability = AppHolder.instance().mixer != null && AppHolder.instance().mixer.ready() ? 1 : 2;

            if (availability == 1) {
                return true;
            }
        } else if (availability == 1) {
            return true;
        }

        return false;
    }

    public final void flush() {
        try {
            this.active = false;
            // With a track present, flush only clears active.
            if (this.track == null) {
                this.stop();
            }

        } catch (Exception ex) {
        }
    }

    public final void scheduleTask(boolean autostop) {
        // Nothing is submitted until start has set startTime.
        if (startTime != 0L) {
            try {
                AppHolder.instance().mixer.submit(new RecordingJob(this, autostop));

            } catch (Exception ex) {
                GameContext.getInstance().showMessage(Messages.SCHEDULE_FAILED, -65536);
                this.stop();
            }
        }
    }

    @Override
    public void stop() {
        try {
            instance = null;
            // The stopped player's recording loop (SampleLoader) ends with it.
            active = false;
            AudioRecorder track = this.track;

            if (track != null) {
                track.dispose();
            }

        } catch (Exception ex) {
        }
    }

    public void update() {
        boolean started = false;

        try {
            if (startTime > 0L) {
                // Under one second, seconds is later reset to 0. The message appears only for a
                // non-empty label and a ready mixer.
                if (Clock.now() - startTime < 1000L) {
                    if (label.length() > 0
                            && AppHolder.instance().mixer != null
                            && AppHolder.instance().mixer.ready()) {
                        GameContext.getInstance().showMessage(Messages.TOO_SHORT, -1);
                    }
                } else {
                    started = true;
                    // For example, 3500 ms elapsed gives 3 + 2 = 5 seconds.
                    seconds = (int) ((Clock.now() - startTime) / 1000L) + 2;
                    this.flush();
                }
            }

        } catch (Exception ex) {
            // falls through to the reset below
        } catch (Throwable t) {
            // Exceptions are already swallowed above, so this handles other throwables. They get
            // the same reset before being rethrown.
            if (!started) {
                this.seconds = 0;
                this.flush();
            }

            startTime = 0L;
            Screen.get().invalidated = true;
            throw t;
        }

        if (!started) {
            this.seconds = 0;
            this.flush();
        }

        // Clearing startTime keeps scheduleTask from submitting anything until start runs again.
        startTime = 0L;
        Screen.get().invalidated = true;
    }
}
