package unnamed;

/** Whether the client takes the player's input; a component re-enables it (state 1020). */
public class ClientState {

    private static final ClientState current = new ClientState();

    /** Set when the client was re-enabled, so its waiting state is reset. */
    public static boolean pendingReset;

    public boolean enabled = true;

    public static ClientState current() {
        return current;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
