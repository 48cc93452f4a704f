/*
 * Declares a closable contract with stop, dispose, and two play methods returning a long, one
 * taking a volume.
 */
package unnamed;

public interface ValueReader extends ClosableResource {

    void stop();

    @Override
    void close();

    void dispose();

    long play();

    long play(float volume);
}
