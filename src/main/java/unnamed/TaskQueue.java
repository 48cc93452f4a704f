package unnamed;

import java.util.Vector;

/** A queue of jobs that TaskQueueWorker runs on its own thread. */
public class TaskQueue {
	public static final Object lock = new Object();
	public static final Vector tasks = new Vector();
	public static volatile boolean running;

	/** Starts the worker thread unless it runs; it runs until Engine.stop(). */
	public static synchronized void start() {
		if (running) return;
		running = true;
		Engine.startDaemon(new TaskQueueWorker(), "TaskQueueWorker");
	}

	/** Queues a job and wakes the worker. */
	public static void add(Runnable task) {
		tasks.add(task);
		Engine.wake(lock);
	}

	public static void process(Object task) {
		((Runnable) task).run();
	}
}
