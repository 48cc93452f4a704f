package unnamed;

/**
 * Worker is a Runnable that drives a Dispatcher on the thread it runs on.
 * A Worker made over a ClipPlayback runs a playback thread instead.
 */
public class Worker implements Runnable {
    public ClipPlayback clip;

    /**
     * Related Dispatcher for the Worker.
     */
    public Dispatcher dispatcher;

    public Worker(ClipPlayback clip) {
        this.clip = clip;
    }

    /**
     * Creates a Worker with a Dispatcher.
     *
     * @param dispatcher dispatcher
     */
    public Worker(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Plays the clip's samples, or dispatches while the Dispatcher has work. */
    @Override
    public void run() {
        if (this.dispatcher != null) {
            dispatchAll();
            return;
        }
        // With null data, run returns without touching the line, and finish is never reached.
        if (ClipPlayback.getBuffer(clip) != null) {
            try {
                ClipPlayback.getChannel(clip).setVolume(1.0F);
                ClipPlayback.openChannel(true);
                ClipPlayback.getChannel(clip).write(ClipPlayback.getBuffer(clip), 0, ClipPlayback.getBuffer(clip).length);
                clip.execute();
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
