package unnamed;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.TargetDataLine;

/**
 * Runs the voice recorder's jobs, each on a thread of its own; ready when the machine has a
 * microphone that records 8 kHz mono.
 */
public class Mixer {

    public boolean ready() {
        return AudioSystem.isLineSupported(new DataLine.Info(TargetDataLine.class, SampledAudio.format(8000, 1)));
    }

    public void submit(Runnable job) {
        Thread t = new Thread(job, "voice");
        t.setDaemon(true);
        t.start();
    }
}
