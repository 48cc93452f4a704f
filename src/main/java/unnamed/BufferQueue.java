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
		Engine.startDaemon(new BufferQueueWorker(), "BufferQueueWorker");
	}

	/** Queues an item and wakes the worker. */
	public static void add(QueueItem item) {
		queue.add(item);
		Engine.wake(lock);
	}

	public static void process(QueueItem item) {
		item.run();
	}
}
