package unnamed;

/**
 * Represents implementations that expose ability to be refreshed.
 */
public interface Refresher {
    /**
     * Takes no arguments and returns nothing; implementations define the effect.
     */
    void refresh();
}
