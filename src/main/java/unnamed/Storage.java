package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;

/**
 * Downloads and the saved data: files fetched over HTTP are kept in ByteStore under their names,
 * and small values (flags, sizes) in the record "arr_prefs".
 */
public class Storage {

    static Properties prefs;

    /** The body of a GET of url, or null when it fails or answers other than 200. */
    public static byte[] download(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (c.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void save(String name, byte[] data) throws IOException {
        ByteStore.write(name, data);
    }

    static synchronized Properties prefs() {
        if (prefs == null) {
            prefs = new Properties();
            byte[] b = ByteStore.read("arr_prefs");
            try {
                if (b != null) {
                    prefs.load(new ByteArrayInputStream(b));
                }
            } catch (IOException e) {
                Log.error(e);
            }
        }
        return prefs;
    }

    static synchronized void put(String key, String value) throws IOException {
        prefs().setProperty(key, value);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        prefs.store(out, null);
        ByteStore.write("arr_prefs", out.toByteArray());
    }

    public static boolean isEnabled(String key) {
        return "true".equals(prefs().getProperty(key));
    }

    public static void putFlag(String key, boolean value) throws IOException {
        put(key, String.valueOf(value));
    }

    public static void putInt(String key, int value) throws IOException {
        put(key, String.valueOf(value));
    }

    public static int getInt(String key) {
        return Integer.parseInt(prefs().getProperty(key, "0"));
    }
}
