package unnamed;

public class FlushWorker implements Runnable
{
	public IntegrityChecker checker;
	
	public FlushWorker(IntegrityChecker checker)
	{
		this.checker = checker;
	}
	
	public void run()
	{
		// Loops only while checker.writing is true, rechecked after every wake-up or timeout.
		while(checker.writing)
		{
			try {
			checker.flushPending = false;
			while(checker.queue.size() > 0)
			{
				byte[] buffer = checker.queue.firstElement();
				checker.queue.removeElement(buffer);
				for (int i = 0; i < buffer.length; i++) {
					checker.output.out.writeByte(buffer[i]);
				}
				// Flushing per buffer pushes each dequeued buffer to the stream before the next is
				// taken.
				checker.output.out.flush();
			}
			// sleep until notified of new data, or at most one hour
			// (data queued since the drain began, flushPending, is taken at once)
			synchronized(checker.lock) {
				try {
					if (!checker.flushPending)
						checker.lock.wait(3600 * 1000);
				}
				catch(Exception ex) {
					continue;
				}
			}
			} catch(Exception ex) {
				checker.reportError();
				Thread.currentThread().interrupt();
			}
		}
	}
	
}
