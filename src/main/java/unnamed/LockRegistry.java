package unnamed;

import java.util.Hashtable;

public class LockRegistry {
	public static Hashtable registry = new Hashtable();

	// Returns the shared lock for the lower-cased name, creating it on first use.
	public static WaitLock lockFor(String name) {
		// Case-insensitive: "Main" and "main" share one lock.
		String key = name.toLowerCase();
		if (registry.containsKey(key))
			return (WaitLock) registry.get(key);
		WaitLock lock = new WaitLock(key, false);
		registry.put(key, lock);
		return lock;
	}

	public static class WaitLock {

		public Object pending;
		public long elapsedMillis;
		public Object monitor = new Object();
		public boolean waiting = false;
		public String name;
		public boolean logging;

		public WaitLock(String lockName, boolean logWaits) {
			name = lockName;
			logging = logWaits;
		}

		/**
		 * Notifies only while a waiter has flagged itself; a notify sent before any wait is lost.
		 */
		public void notifyObject() {
			// The flag is read and set under the monitor, so a waiter that has set it is already
			// in its wait and hears the notify.
			synchronized (monitor) {
				if (waiting) {
					waiting = false;
					try {
						monitor.notifyAll();
					} catch (Exception ex) {
					}
				}
			}
		}

		// Returns true if woken before the timeout elapsed.
		public boolean waitObject(long timeout) {
			pending = null;
			if (logging)
				System.out.println("Wait[" + name + "] waitObject() = [" + timeout + "], thread = " + Thread.currentThread().getName());
			long start = System.currentTimeMillis();
			synchronized (monitor) {
				waiting = true;
				try {
					monitor.wait(timeout);
				} catch (Exception ex) {
				}
				waiting = false;
			}
			long elapsed = System.currentTimeMillis() - start;
			elapsedMillis = elapsed;
			if (logging)
				System.out.println(name + ": " + elapsed);
			// True when the wait ended early, e.g. after 40 of 50 ms; a timeout of 0 waits without
			// limit and always gives false.
			return elapsed < timeout;
		}
	}
}
