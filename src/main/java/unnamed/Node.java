package unnamed;

/**
 * Where a packet finds the node it is handed to: the program's server session (IntegrityChecker).
 */
public class Node {

    public static IntegrityChecker poll() {
        return IntegrityChecker.instance;
    }
}
