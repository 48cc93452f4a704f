package unnamed;

/**
 * Callbacks fired when a Button is added or removed.
 */
public interface BufferListener {
    void onBufferAdded(final Button buffer);
    void onBufferRemoved(final Button buffer);
}
