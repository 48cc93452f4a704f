package unnamed;

import java.util.Vector;

/** The queue that BufferQueueWorker drains on its own thread. */
public class BufferQueue {
	public static final Object lock = new Object();
	public static final Vector queue = new Vector();
	public static volatile boolean running;

	/** Starts the worker thread unless it runs; it runs until Engine.stop(). */
	public static synchronized void start() {
		if (running) return;
		running = true;
		Thread thread = new Thread(new BufferQueueWorker(), "BufferQueueWorker");
		thread.setDaemon(true);
		thread.start();
	}

	/** Queues an item and wakes the worker. */
	public static void add(QueueItem item) {
		queue.add(item);
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public static void process(QueueItem item) {
		item.run();
	}
}
