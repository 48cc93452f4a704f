package unnamed;

/** The player's hero as the menus show it: class, name, info line and experience. */
public class Hero {

    private static final Hero instance = new Hero();

    public int classId;
    public String name = "";
    public String info = "";
    public long exp;

    public static Hero getInstance() {
        return instance;
    }
}
