package unnamed;

import java.util.Vector;

/**
 * A queue of jobs that a Worker or a DispatchTask drains on its thread. The statics hand a held button's repeated
 * clicks to its owner: sendTo queues the click, read delivers the queued clicks as onItemClick
 * calls with the button's id as the region's index.
 */
public class Dispatcher {
    public final Vector<Runnable> jobs = new Vector<>();

    public static final Vector<Runnable> sent = new Vector<>();

    public static boolean poll(Dispatcher d) {
        return !d.jobs.isEmpty();
    }

    /** Runs the next job (Worker passes false; no caller gives the flag a meaning). */
    public static void dispatch(Dispatcher d, boolean flag) {
        d.jobs.remove(0).run();
    }

    public static void sendTo(Object tag, BackgroundCacheLoader host, Button src) {
        sent.add(() -> host.onItemClick(
            new HitRegion(src.id, src.x, src.y, src.x + src.width, src.y + src.height, null, host, tag), src.x, src.y));
    }

    public static void read(Object tag, BackgroundCacheLoader host) {
        while (!sent.isEmpty()) {
            sent.remove(0).run();
        }
    }

    /** Runs the queued jobs in order, including those queued meanwhile. */
    public static void dispatch(Dispatcher d) {
        while (poll(d)) dispatch(d, false);
    }
}
