package unnamed;

/**
 * Where a packet finds the node it is handed to: the program's server session (IntegrityChecker).
 */
public class Node {
    /** The program's session; the start sets its handler and calls connect(host, port). */
    private static final IntegrityChecker session = new IntegrityChecker();

    public static IntegrityChecker poll() {
        return session;
    }

    /** The session's state as a held connection-check button reads it. */
    private static final SessionState state = new SessionState();

    /** The last text the server sent, and when (Clock.now()). */
    public static String text = "";
    public static long timeout;

    public static SessionState getState() {
        return state;
    }

    public static boolean isOpen() {
        return session.connected;
    }

    /** Closes the session; reconnect is not used by the desktop session. */
    public static void close(boolean reconnect) {
        session.close();
    }
}
