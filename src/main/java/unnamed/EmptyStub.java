package unnamed;

/**
 * Declares no members of its own beyond implementing Callback.
 * A no-op Callback: each hook does nothing.
 */
public class EmptyStub implements Callback {
	public void onStart() {}
	public void onUpdate(int current, int total) {}
	public void onStop() {}
	public void onResume() {}
	public void onReset() {}
	public void onFinish() {}
}
