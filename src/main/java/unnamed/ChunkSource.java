package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A file of the assets (libGDX's FileHandle role): a resource on the class path, else a file.
 */
public class ChunkSource {
    public final String path;

    public ChunkSource(String path) {
        this.path = path;
    }

    public byte[] getBytes() throws IOException {
        InputStream in = ChunkSource.class.getResourceAsStream("/" + path);
        try (InputStream s = in != null ? in : new FileInputStream(path)) {
            return s.readAllBytes();
        }
    }
}
