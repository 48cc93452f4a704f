package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * A file of the assets (libGDX's FileHandle role): a resource on the class path, else a file.
 */
public class ChunkSource {
    public final String path;

    public ChunkSource(String path) {
        this.path = path;
    }

    /** Whether the resource or the file exists. */
    public boolean isReady() {
        return ChunkSource.class.getResource("/" + path) != null || Files.isRegularFile(Paths.get(path));
    }

    public long getLength() {
        return getBytes().length;
    }

    public byte[] getBytes() {
        try {
            byte[] b = Util.readBytes(path);
            if (b == null) throw new FileNotFoundException(path);
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Copies the bytes into buf from its start, as many as fit. */
    public void read(byte[] buf, boolean flag) {
        byte[] b = getBytes();
        System.arraycopy(b, 0, buf, 0, Math.min(buf.length, b.length));
    }

    /** Writes buf[from, to) into the file at byte position at; the file grows as needed. */
    public void write(int at, byte[] buf, int from, int to) {
        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            file.seek(at);
            file.write(buf, from, to - from);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
