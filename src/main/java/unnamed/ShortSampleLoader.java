/*
 * Reads a file's bytes, turns them into 16-bit samples and starts playback on a new thread; a null
 * read skips playback, and any exception is logged instead of thrown.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ShortSampleLoader implements Runnable {

    public GameContext context;
    public ChunkSource source;

    public ShortSampleLoader(GameContext context, ChunkSource source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            byte[] bytes;
            if ((bytes = Util.readBytes(source.path)) != null) {
                // An odd byte count drops the last byte: 5 bytes give 2 samples.
                short samples[] = new short[bytes.length / 2];

                // Decode the raw bytes as little-endian 16-bit samples.
                ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);

                new Thread(new Worker(new ClipPlayback(samples))).start();
            }
        } catch (Exception e) {
            Log.error(e);
        }
    }
}
