package unnamed;

public class TaskQueueWorker implements Runnable {

  @Override
  public void run() {
    while (!Engine.isStopped()) {
      try {
        // Sleep until new work is signalled, or for at most one hour.
        synchronized(TaskQueue.lock) {
          try {
            // The timeout bounds each sleep, so shutdown is rechecked at least hourly even without
            // a notify.
            // Only while nothing is queued: a job added since the last drain runs at once.
            if (TaskQueue.tasks.isEmpty() && !Engine.isStopped())
              TaskQueue.lock.wait(60 * 60 * 1000L);
          } catch (final Exception e) {
            Log.error(e);
          }
        }

        // Process all outstanding jobs in the job queue.
        while (TaskQueue.tasks.size() > 0)
          TaskQueue.process(TaskQueue.tasks.remove(0));
      } catch (final Exception e) {
        Log.error(e);
      }
    }

    // Reached only after shutdown is requested.
    TaskQueue.running = false;
  }
}
