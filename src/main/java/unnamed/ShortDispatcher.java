/*
 * Hands each non-null short array to a new thread running ShortDispatchTask with this dispatcher,
 * so accept returns without waiting.
 */
package unnamed;

public class ShortDispatcher implements ShortConsumer {
    public ShortConsumer listener;

    public ShortDispatcher(ShortConsumer listener) {
        this.listener = listener;
    }

    @Override
    public void accept(short[] data) {
        // Null arrays are dropped and start no thread.
        if (data != null) {
            new Thread(new ShortDispatchTask(this, data)).start();
        }
    }
    
}
