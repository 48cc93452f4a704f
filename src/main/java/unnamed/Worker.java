package unnamed;

/**
 * Worker is a Runnable that drives a Dispatcher on the thread it runs on.
 * A Worker made over a Connection runs a playback thread instead.
 */
public class Worker implements Runnable {
    public Connection task;

    /**
     * Related Dispatcher for the Worker.
     */
    public Dispatcher dispatcher;

    public Worker(Connection task) {
        this.task = task;
    }

    /**
     * Creates a Worker with a Dispatcher.
     *
     * @param dispatcher dispatcher
     */
    public Worker(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Plays the connection's samples, or dispatches while the Dispatcher has work. */
    @Override
    public void run() {
        if (this.dispatcher != null) {
            dispatchAll();
            return;
        }
        // With null data, run returns without touching the line, and finish is never reached.
        if (Connection.getBuffer(task) != null) {
            try {
                Connection.getChannel(task).setVolume(1.0F);
                Connection.openChannel(true);
                Connection.getChannel(task).write(Connection.getBuffer(task), 0, Connection.getBuffer(task).length);
                task.execute();
            } catch (Exception e) {
            }
        }
    }

    /** Dispatches while the Dispatcher has work; errors go to the ErrorHandler. */
    public void dispatchAll() {
        try {
            // Loops until poll reports false, then run returns.
            while (unnamed.Dispatcher.poll(this.dispatcher)) {
                unnamed.Dispatcher.dispatch(this.dispatcher, false);
            }
        } catch (Exception err) {
            // Only Exception is caught; any remaining work stays undispatched, and Errors still
            // propagate.
            Log.error(err);
        }
    }

}
