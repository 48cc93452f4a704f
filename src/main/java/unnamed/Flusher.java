package unnamed;

/**
 * Represents implementations that expose ability to be flushed.
 */
public interface Flusher {
    /**
     * Takes no arguments and returns nothing; implementations define the effect.
     */
    void flush();
}
