/*
 * Declares listener hooks for a run's start, stop, resume, reset, finish, and current-of-total
 * progress.
 */
package unnamed;

public interface Callback {
	void onStart();
	void onUpdate(int current, int total);
	void onStop();
	void onResume();
	void onReset();
	void onFinish();
}
