package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The decoded images of the game's data (map tiles, trees, sprites) by key, as the loader threads
 * put them; a quality change drops the keys of one kind.
 */
public class ResourceCache {

    public static final Hashtable images = new Hashtable();
    /** Cleared when the images were downloaded again and must be loaded anew. */
    public static boolean loaded;

    /** Drops every image whose key starts with prefix. */
    public static void invalidate(String prefix) {
        for (Enumeration e = images.keys(); e.hasMoreElements(); ) {
            String key = (String) e.nextElement();
            if (key.startsWith(prefix)) {
                images.remove(key);
            }
        }
    }

    public static void clear() {
        images.clear();
    }
}
