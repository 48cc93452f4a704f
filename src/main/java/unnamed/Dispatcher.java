package unnamed;

import java.util.Vector;

/** Holds jobs that run on the thread that dispatches it. */
public class Dispatcher {
	public final Vector<Runnable> jobs = new Vector<>();

	/** Runs the queued jobs in order, including those queued meanwhile. */
	public static void dispatch(Dispatcher dispatcher) {
		while (!dispatcher.jobs.isEmpty()) {
			dispatcher.jobs.remove(0).run();
		}
	}
}
