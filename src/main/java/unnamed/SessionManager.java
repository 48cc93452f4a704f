package unnamed;

/**
 * The player's session with the server: closing it ends the connection, resetting it also clears
 * the wait; waitTicks holds the game loop back for that many ticks.
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    public int waitTicks;

    public static SessionManager getInstance() {
        return instance;
    }

    public static void closeSession() {
        Node.poll().close();
    }

    public static void resetSession() {
        closeSession();
        instance.waitTicks = 0;
    }
}
