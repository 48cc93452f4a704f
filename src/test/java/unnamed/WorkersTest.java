/*
 * Tests the two background workers, BufferQueue and Tasks. Each is started by a static start, fed
 * by add and stopped through Engine.stop, after which its running flag is waited on until it
 * clears. Also covers job draining by DispatchTask, pending-item tracking in Binder.Callback, and
 * ChunkReader access to assets and files. The workers run on static state, so each worker test
 * clears Engine.stopped before starting them.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class WorkersTest {
	@Test(timeout = 5000)
	public void queueWorkersDrainAndStop() throws Exception {
		Engine.stopped = false;
		BufferQueue.start();
		Tasks.start();
		// The count is 4: two QueueItems and two tasks.
		CountDownLatch done = new CountDownLatch(4);
		for (int i = 0; i < 2; i++) {
			BufferQueue.add(new QueueItem() {
				public void run() {
					done.countDown();
				}
			});
			Tasks.add(done::countDown);
		}
		// Every 20 ms without completion, a no-op item and a no-op task are added, so a worker
		// that missed a wake-up is woken again.
		while (!done.await(20, TimeUnit.MILLISECONDS)) {
			BufferQueue.add(new QueueItem());
			Tasks.add(() -> {});
		}
		// The test's 5000 ms timeout fails it if either worker keeps running after the stop.
		Engine.stop();
		while (BufferQueue.running || Tasks.running) Thread.sleep(10);
	}

	@Test(timeout = 5000)
	public void workQueuedBeforeTheWorkersWaitRunsAtOnce() throws Exception {
		Engine.stopped = false;
		CountDownLatch done = new CountDownLatch(2);
		BufferQueue.add(new QueueItem() {
			public void run() {
				done.countDown();
			}
		});
		Tasks.add(done::countDown); // both notifies reach no waiting worker
		// The work was queued before start, and nothing is added while waiting, so done.await
		// returns only if the workers pick up queued work when they start.
		BufferQueue.start();
		Tasks.start();
		done.await();
		Engine.stop();
		while (BufferQueue.running || Tasks.running) Thread.sleep(10);
	}

	@Test(timeout = 5000)
	public void dispatchTaskRunsQueuedJobsOnItsThread() throws Exception {
		Dispatcher d = new Dispatcher();
		StringBuilder out = new StringBuilder();
		d.jobs.add(() -> out.append('a'));
		// The second job queues a third while the jobs are being drained; "ac" shows that jobs
		// added during the drain also run, in order, and that the task ends once the queue is
		// empty.
		d.jobs.add(() -> d.jobs.add(() -> out.append('c')));
		Thread t = new Thread(new DispatchTask(d));
		t.start();
		t.join();
		assertEquals("ac", out.toString());
		assertTrue(d.jobs.isEmpty());
	}

	@Test
	public void binderTracksPendingItem() {
		Binder b = new Binder() {};
		Binder.Callback cb = b.new Callback();
		Item it = new Item((byte) 1, "a", 1), other = new Item((byte) 2, "b", 1);
		// add returns false and records the item as pending. Releasing another item leaves it
		// pending, releasing the pending item clears it, and acquire sets a new pending item only
		// when none is pending.
		assertFalse(cb.add(it, 0));
		assertSame(it, Binder.getPending(b));
		cb.acquire(other);
		cb.release(other);
		assertSame(it, Binder.getPending(b));
		cb.release(it);
		assertNull(Binder.getPending(b));
		cb.acquire(other);
		assertSame(other, Binder.getPending(b));
	}

	@Test
	public void chunkReaderOpensAssetOrFile() throws Exception {
		assertTrue(ChunkReader.load("settings.properties", false).getSize() > 0);
		assertNull(ChunkReader.load("missing.properties", false));
		File f = File.createTempFile("chunk", ".bin");
		f.deleteOnExit();
		Files.write(f.toPath(), new byte[] {9, 8});
		ChunkReader r = ChunkReader.open(f.getPath(), false);
		assertArrayEquals(new byte[] {9, 8}, r.getData(0));
		byte[] buf = new byte[3];
		// The file has 2 bytes, so the third byte of the 3-byte buffer stays 0.
		r.readChunk(buf, 0, 3);
		assertArrayEquals(new byte[] {9, 8, 0}, buf);
		// Bytes 6 and 7, from source index 1, land at file offset 1, so the file becomes 9, 6, 7.
		r.writeChunk(1, new byte[] {5, 6, 7}, 1, 3);
		assertArrayEquals(new byte[] {9, 6, 7}, r.getData(0));
		assertNull(ChunkReader.open(f.getPath() + ".missing", false));
		f.delete();
		// Once the file is deleted, size and data follow the file on disk: size 0 and null data.
		assertEquals(0, r.getSize());
		assertNull(r.getData(0));
	}
}
