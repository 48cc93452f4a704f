package unnamed;

/** The player signed in: the money (silver) the server last reported. */
public class Player {

    private static final Player current = new Player();

    public long money;

    public static Player getCurrent() {
        return current;
    }
}
