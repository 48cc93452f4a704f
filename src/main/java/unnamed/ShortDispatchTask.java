package unnamed;

/**
 * Hands one block of samples to the listener of a ShortDispatcher, on the thread that runs it.
 */
public class ShortDispatchTask implements Runnable {
    public final ShortDispatcher dispatcher;
    public final short[] data;

    public ShortDispatchTask(ShortDispatcher dispatcher, short[] data) {
        this.dispatcher = dispatcher;
        this.data = data;
    }

    @Override
    public void run() {
        dispatcher.listener.accept(data);
    }
}
