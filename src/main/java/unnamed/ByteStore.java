package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A persistent key/value byte store: one file per key in dir. */
public class ByteStore {
    public static File dir = new File(System.getProperty("user.home"), ".unnamed");

    public static void write(String key, byte[] data) throws IOException {
        dir.mkdirs();
        Files.write(new File(dir, key).toPath(), data);
    }
}
