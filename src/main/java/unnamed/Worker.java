package unnamed;

/**
 * Worker is a Runnable that drives a Dispatcher on the thread it runs on.
 * A Worker made over a Connection runs a playback thread instead.
 */
public class Worker implements Runnable {
    public Connection connection;

    /**
     * Related Dispatcher for the Worker.
     */
    public Dispatcher dispatcher;

    public Worker(Connection connection) {
        this.connection = connection;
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
        if (Connection.getBuffer(connection) != null) {
            try {
                Connection.getChannel(connection).setVolume(1.0F);
                Connection.openChannel(true);
                Connection.getChannel(connection).write(Connection.getBuffer(connection), 0, Connection.getBuffer(connection).length);
                connection.execute();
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
