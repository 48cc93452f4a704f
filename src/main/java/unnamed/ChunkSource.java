package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A file of the assets (libGDX's FileHandle role): a resource on the class path, else a file.
 */
public class ChunkSource {
    public final String path;

    public ChunkSource(String path) {
        this.path = path;
    }

    public byte[] getBytes() throws IOException {
        byte[] b = Util.readBytes(path);
        if (b == null) throw new FileNotFoundException(path);
        return b;
    }
}
