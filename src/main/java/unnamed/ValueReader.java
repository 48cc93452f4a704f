package unnamed;

/**
 * Redeclares close from ClosableResource as part of this interface.
 */
public interface ValueReader extends ClosableResource {

    void reset();

    @Override
    void close();

    void release();

    long readLong();

    long fadeTo(float volume);
}
