/*
 * Callback contract for an action: start and stop hooks, a timed update with progress, and enabled
 * and visible checks.
 */
package unnamed;

public interface ActionHandler {
	public void onStart(Action action);
	public void onStop(Action action);
	
	public boolean update(Action action, int time, float progress);
	
	public boolean isEnabled(Action action, int time);
	public boolean isVisible(Action action, int time);
}
