package unnamed;

/**
 * A player figure; getSelf() is the one the user plays. The HUD shows its position, level, name,
 * info and its health and energy bars.
 */
public class Player extends Target {

    private static final Player self = new Player();

    public float x, y;
    public int level;
    public int hp, maxHp, mp, maxMp;
    public int portraitId;
    /** The money (silver) the server last reported. */
    public long money;

    public static Player getSelf() {
        return self;
    }

    /** The health bar's filled width out of full. */
    public int getHealthWidth(int full) {
        return barWidth(full, hp, maxHp);
    }

    public int getEnergyWidth(int full) {
        return barWidth(full, mp, maxMp);
    }

    /** The player's id; not 0 makes an item panel fill its grid with unbound items. */
    public int id;

    /** The player's balances in the other currencies (money is the first), and in the special one. */
    public long balance2, balance3, balance4, balance5, specialBalance;
}
