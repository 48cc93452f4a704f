package unnamed;

import java.io.IOException;

/**
 * Writes a named file into the program's data folder (ByteStore); a failure is reported.
 */
public class FileUtil {

    public static void writeFile(String name, byte[] data) {
        try {
            ByteStore.write(name, data);
        } catch (IOException e) {
            Log.error(e);
        }
    }
}
