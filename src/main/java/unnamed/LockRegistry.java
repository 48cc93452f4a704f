package unnamed;

import java.util.Hashtable;

public class LockRegistry {
	public static Hashtable registry = new Hashtable();

	// Returns the shared lock for the lower-cased name, creating it on first use.
	public static WaitLock lockFor(String s) {
		// Case-insensitive: "Main" and "main" share one lock.
		String s1 = s.toLowerCase();
		if (registry.containsKey(s1))
			return (WaitLock) registry.get(s1);
		WaitLock wl = new WaitLock(s1, false);
		registry.put(s1, wl);
		return wl;
	}

	public static class WaitLock {

		public Object pending;
		public long elapsedMillis;
		public Object monitor = new Object();
		public boolean waiting = false;
		public String name;
		public boolean logging;

		public WaitLock(String s, boolean flag) {
			name = s;
			logging = flag;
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
		public boolean waitObject(long l) {
			pending = null;
			if (logging)
				System.out.println("Wait[" + name + "] waitObject() = [" + l + "], thread = " + Thread.currentThread().getName());
			long l1 = System.currentTimeMillis();
			synchronized (monitor) {
				waiting = true;
				try {
					monitor.wait(l);
				} catch (Exception ex) {
				}
				waiting = false;
			}
			long l2 = System.currentTimeMillis() - l1;
			elapsedMillis = l2;
			if (logging)
				System.out.println(name + ": " + l2);
			// True when the wait ended early, e.g. after 40 of 50 ms; a timeout of 0 waits without
			// limit and always gives false.
			return l2 < l;
		}
	}
}
