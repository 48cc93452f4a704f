package unnamed;

/**
 * Dedicated worker thread for processing queue events.
 */
public class BufferQueueWorker implements Runnable {

  @Override
  public void run() {
    while (!Engine.isStopped()) {
      try {
        synchronized (BufferQueue.lock) {
          try {
            // Waits at most one hour (60 * 60 * 1000 = 3,600,000 ms), then drains regardless of
            // any notify.
            // Only while nothing is queued: an item added since the last drain runs at once.
            if (BufferQueue.queue.isEmpty() && !Engine.isStopped())
              BufferQueue.lock.wait(60 * 60 * 1000);
          } catch (Exception ex) {
            Log.error(ex);
          }
        }

        while (BufferQueue.queue.size() > 0) {
          BufferQueue.process((QueueItem) BufferQueue.queue.remove(0));
        }

      } catch (Exception ex) {
        Log.error(ex);
      }
    }

    // Cleared only once StopState reports stopped and the loop exits.
    BufferQueue.running = false;
  }
}
