package unnamed;

import java.util.Vector;

/**
 * A queue of jobs that a Worker drains on its thread.
 */
public class Dispatcher {
    public final Vector<Runnable> jobs = new Vector<>();

    public static boolean poll(Dispatcher d) {
        return !d.jobs.isEmpty();
    }

    /** Runs the next job (Worker passes false; no caller gives the flag a meaning). */
    public static void dispatch(Dispatcher d, boolean flag) {
        d.jobs.remove(0).run();
    }
}
