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
		// Loops only while checker.stopped is true, rechecked after every wake-up or timeout.
		while(checker.stopped)
		{
			try {
			checker.flushPending = false;
			while(checker.queue.size() > 0)
			{
				byte[] current_buffer = (byte[]) checker.queue.firstElement();
				checker.queue.removeElement(current_buffer);
				DataBuffer output_file = checker.output;
				for (int i = 0; i < current_buffer.length; i++) {
					output_file.out.writeByte(current_buffer[i]);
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
