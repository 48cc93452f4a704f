package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Util {

    /** The bytes of a resource on the class path, else of a file; null when neither exists. */
    public static byte[] readBytes(String path) throws IOException {
        InputStream in = Util.class.getResourceAsStream("/" + path);
        if (in == null && Files.isRegularFile(Paths.get(path))) in = new FileInputStream(path);
        if (in == null) return null;
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
