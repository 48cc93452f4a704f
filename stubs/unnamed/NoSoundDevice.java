package unnamed;

import java.io.InputStream;
import java.util.Arrays;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * Stand-in for the sound device where javax.sound.sampled opens no line (a machine without a sound
 * card, such as CI): it takes the samples played, at the pace a device plays them, and records
 * silence at the pace a device records.
 */
public class NoSoundDevice {

    public static void play(AudioFormat format, int bytes) {
        pace(format, bytes);
    }

    public static AudioInputStream record(AudioFormat format) {
        InputStream silence = new InputStream() {
            @Override
            public int read() {
                pace(format, 1);
                return 0;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                Arrays.fill(b, off, off + len, (byte) 0);
                pace(format, len);
                return len;
            }
        };
        return new AudioInputStream(silence, format, AudioSystem.NOT_SPECIFIED);
    }

    static void pace(AudioFormat format, int bytes) {
        try {
            Thread.sleep((long) (bytes * 1000L / (format.getFrameSize() * format.getFrameRate())));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
