/*
 * Checks TaskQueue's static worker thread. Jobs added either before or after start() must run, and
 * the worker must leave the queue empty once Engine.stop() is called and its running flag drops.
 * Each test first resets Engine.stopped because that flag is static and shared with other tests.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TaskQueueTest {
	@Test(timeout = 5000)
	public void workerRunsQueuedJobsUntilTheEngineStops() throws Exception {
		Engine.stopped = false;
		TaskQueue.start();
		CountDownLatch done = new CountDownLatch(2);
		TaskQueue.add(done::countDown);
		TaskQueue.add(done::countDown);
		while (!done.await(20, TimeUnit.MILLISECONDS)) TaskQueue.add(() -> {});
		Engine.stop();
		while (TaskQueue.running) Thread.sleep(10);
		assertTrue(TaskQueue.tasks.isEmpty());
	}

	@Test(timeout = 5000)
	public void jobQueuedBeforeTheWorkerWaitsRunsAtOnce() throws Exception {
		Engine.stopped = false;
		CountDownLatch done = new CountDownLatch(1);
		TaskQueue.add(done::countDown); // its notify reaches no waiting worker
		TaskQueue.start();
		done.await();
		Engine.stop();
		while (TaskQueue.running) Thread.sleep(10);
	}
}
