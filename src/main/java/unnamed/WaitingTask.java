/*
 * Waits up to 20 seconds for a notify on the checker's monitor, then runs check only if the
 * checker's ready flag is set.
 */
package unnamed;

public class WaitingTask implements Runnable {
	public IntegrityChecker checker;

	public WaitingTask(IntegrityChecker checker) {
		this.checker = checker;
	}

	@Override
	public void run() {
		try {
			synchronized (checker.monitor) {
				try {
					checker.monitor.wait(20000);
				} catch (Exception ex) {
				}
			}
			if (checker.ready) checker.check();
		} catch (Exception e) {
			Thread.currentThread().interrupt();
		}
	}

}
