package unnamed;

/**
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
