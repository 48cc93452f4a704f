package unnamed;

/**
 * Plain holder of public fields; nothing here sets or checks them.
 */
public class SessionState {
	public boolean active;

	public StateMachine stateMachine;

	public long timestamp;

	public int count;

	/** Forgets the session's waiting state. */
	public void clearAll() {
		active = false;
		count = 0;
		timestamp = 0;
	}
}
