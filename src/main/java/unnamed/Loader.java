package unnamed;

import java.util.Vector;

/**
 * A loader of map files: its queue of entries, and how many of its downloads (Config) completed
 * and failed; failed is set when a download broke off with an error.
 */
public class Loader {

    public static boolean failed;

    public final Vector queue = new Vector();
    public int completed, failures;

    public static void complete(Loader loader) {
        loader.completed++;
    }

    public static void fail(Loader loader) {
        loader.failures++;
    }

    public static Vector queue(Loader loader) {
        return loader.queue;
    }
}
