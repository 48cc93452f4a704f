package unnamed;

/**
 * Callbacks fired when a Buffer2 is added or removed.
 */
public interface BufferListener {
    void onBufferAdded(final Buffer2 buffer);
    void onBufferRemoved(final Buffer2 buffer);
}
