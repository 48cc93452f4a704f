/*
 * Background thread that polls a shared IntegrityChecker while its running flag stays true,
 * processing any pending nextReader at once or otherwise sleeping 500 ms.
 */
package unnamed;

public class QueueWorker extends Thread {

    public IntegrityChecker checker;

    public QueueWorker(IntegrityChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        while (checker.running) {
            try {
                BinaryReader reader = checker.nextReader;
                if (reader != null) {
                    checker.busy = false;
                    IntegrityChecker.process(checker, reader, false);

                    // Skipping the sleep lets the next reader be picked up without delay.
                    continue;
                }
                Threads.sleep(500L);
            } catch (Exception e) {
                // Errors go to the checker, and this thread is marked interrupted; looping goes on
                // until running turns false.
                checker.reportError();
                currentThread().interrupt();
            }
        }
    }

}
