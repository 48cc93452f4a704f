/*
 * Checks that a PollingWorker freed to a libGDX Pool comes back from obtain as the same instance
 * with its state reset: running true and stopped, cancelled and paused all false, though each was
 * changed before free.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.utils.Pool;

/** A job-state holder goes back to its pool and comes out as new. */
public class PollingWorkerTest {

    @Test
    public void aFreedWorkerComesBackReset() {
        // newObject is called only when the pool is empty, so the second obtain reuses the freed
        // worker.
        Pool<PollingWorker> pool = new Pool<PollingWorker>() {
            @Override
            protected PollingWorker newObject() {
                return new PollingWorker();
            }
        };
        PollingWorker worker = pool.obtain();
        worker.stop();
        worker.setPaused(true);
        worker.running = false;
        worker.cancelled = true;
        pool.free(worker);
        PollingWorker again = pool.obtain();
        assertSame(worker, again);
        assertTrue(again.isRunning());
        assertFalse(again.isStopped() || again.isCancelled() || again.paused);
    }
}
