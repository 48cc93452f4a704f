package unnamed;

import java.util.Vector;

/** The task queue that TaskRunner drains on its own thread. */
public class Tasks {
	public static final Object lock = new Object();
	public static final Vector pending = new Vector();
	public static volatile boolean running;

	/** Starts the worker thread unless it runs; it runs until Engine.stop(). */
	public static synchronized void start() {
		if (running) return;
		running = true;
		Engine.startDaemon(new TaskRunner(), "TaskRunner");
	}

	/** Queues a task and wakes the worker. */
	public static void add(Runnable task) {
		pending.add(task);
		Engine.wake(lock);
	}

	public static void process(Runnable task) {
		task.run();
	}
}
