/*
 * Declares no-argument callbacks an implementer receives for start, pause and finish events.
 */
package unnamed;

public interface Listener {

  void onStart();

  void onPause();

  void onFinish();
}
