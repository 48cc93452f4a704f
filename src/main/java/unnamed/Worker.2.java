package unnamed;

/**
 * Worker is a Runnable that drives a Dispatcher on the thread it runs on.
 */
public class Worker implements Runnable {

    /**
     * Related Dispatcher for the Worker.
     */
    public Dispatcher Dispatcher;

    /**
     * Creates a Worker with a Dispatcher.
     *
     * @param dispatcher dispatcher
     */
    public Worker(Dispatcher dispatcher) {
        this.Dispatcher = dispatcher;
    }

    /** Dispatches while the Dispatcher has work; errors go to the ErrorHandler. */
    @Override
    public void run() {
        try {
            // Loops until poll reports false, then run returns.
            while (unnamed.Dispatcher.poll(this.Dispatcher)) {
                unnamed.Dispatcher.dispatch(this.Dispatcher, false);
            }
        } catch (Exception err) {
            // Only Exception is caught; any remaining work stays undispatched, and Errors still
            // propagate.
            ErrorHandler.handle(err);
        }
    }

}
