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

	/**
	 * A block of buttons at (x, y) of the owner, shown over it: a reload button (1002) in the
	 * font, whose click goes to the owner.
	 */
	public static BackgroundCacheLoader makeButtons(TextRenderer font, TextRenderer titleFont, BackgroundCacheLoader owner, int x, int y) {
		BackgroundCacheLoader menu = new BackgroundCacheLoader();
		menu.setPosition(x, y);
		menu.setSize(200, 150);
		menu.addButton(70, 60, Texts.reloadLabel, owner, 1002, -8).font = font;
		owner.addChild(menu);
		return menu;
	}
}
