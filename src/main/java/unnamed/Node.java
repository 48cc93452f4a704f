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
}
