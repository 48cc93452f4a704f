/*
 * Callback that takes a whole array of short values in one call.
 */
package unnamed;

public interface ShortConsumer {

    void accept(short[] values);
}
