/*
 * Single-method callback that takes an Action and returns a boolean outcome.
 */
package unnamed;

public interface Handler {

    boolean process(Action action);
}
