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

    long readScaledLong(float scale);

    /** The sound under its players' names: fadeTo and play start it (fadeTo at a volume), fadeToQuiet and stop stop it. */
    default long fadeTo(float volume) {
        return readScaledLong(volume);
    }

    default long play() {
        return readLong();
    }

    default void fadeToQuiet() {
        reset();
    }

    default void stop() {
        reset();
    }
}
