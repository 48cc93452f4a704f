package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Named byte records kept as files in the data folder: the system property unnamed.data, else
 * .unnamed in the user's home.
 */
public class ByteStore {

    static File file(String name) {
        String dir = System.getProperty("unnamed.data", System.getProperty("user.home") + File.separator + ".unnamed");
        return new File(dir, name);
    }

    /** The record's bytes, or null when there is none. */
    public static byte[] read(String name) {
        try {
            return Files.readAllBytes(file(name).toPath());
        } catch (IOException e) {
            return null;
        }
    }

    public static void write(String name, byte[] data) {
        try {
            File f = file(name);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), data);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
    }
}
