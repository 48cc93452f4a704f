package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Named byte records kept as files in dir: the system property unnamed.data, else .unnamed in the
 * user's home.
 */
public class ByteStore {

    public static File dir = new File(System.getProperty("unnamed.data", System.getProperty("user.home") + File.separator + ".unnamed"));

    /** The record's bytes, or null when there is none. */
    public static byte[] read(String name) {
        try {
            return Files.readAllBytes(new File(dir, name).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static void write(String name, byte[] data) throws IOException {
        dir.mkdirs();
        Files.write(new File(dir, name).toPath(), data);
    }
}
