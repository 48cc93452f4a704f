package unnamed;

import java.util.Vector;

/**
 * Hands a button's repeated clicks to its owner: sendTo queues the click, read delivers the
 * queued clicks as onItemClick calls with the button's id as the region's index.
 */
public class Dispatcher {

    public static final Vector<Runnable> sent = new Vector<>();

    public static void sendTo(Object tag, BackgroundCacheLoader host, Buffer2 src) {
        sent.add(() -> host.onItemClick(
            new Item3(src.capacity, src.x, src.y, src.x + src.width, src.y + src.height, null, host, tag), src.x, src.y));
    }

    public static void read(Object tag, BackgroundCacheLoader host) {
        while (!sent.isEmpty()) {
            sent.remove(0).run();
        }
    }
}
