package unnamed;

/**
 * An audio stage with state that reset() clears; Transform is one.
 */
public interface Codec {

    void reset();
}
