package unnamed;

/** The program's run state: the worker threads loop until it is stopped. */
public class Engine {
	static volatile boolean stopped;

	public static boolean isStopped() {
		return stopped;
	}

	/** Tells the worker threads to end: each wakes, drains what is queued and exits. */
	public static void stop() {
		stopped = true;
		synchronized (BufferQueue.lock) {
			BufferQueue.lock.notifyAll();
		}
	}
}
