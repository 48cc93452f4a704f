package unnamed;

public class TaskRunner implements Runnable {
    @Override
    public void run() {
        while (!Engine.isStopped()) {
            try {
                synchronized (Tasks.lock) {
                    try {
                        // Wakes when notified on the lock or after one hour at most, then drains
                        // the whole pending queue.
                        // Only while nothing is pending: a task queued since the last drain runs at once.
                        if (Tasks.pending.isEmpty() && !Engine.isStopped())
                            Tasks.lock.wait(3600000L);
                    } catch (Exception e) {
                        Log.error(e);
                    }
                }

                while (Tasks.pending.size() > 0) {
                    Runnable t = (Runnable) Tasks.pending.remove(0);
                    Tasks.process(t);
                }
            } catch (Exception e) {
                Log.error(e);
            }
        }
        // Cleared only after the engine stops and the loop exits.
        Tasks.running = false;
    }
}
