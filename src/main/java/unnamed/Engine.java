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
		wake(BufferQueue.lock);
		wake(Tasks.lock);
	}

	static void wake(Object lock) {
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	static void startDaemon(Runnable worker, String name) {
		Thread thread = new Thread(worker, name);
		thread.setDaemon(true);
		thread.start();
	}
}
