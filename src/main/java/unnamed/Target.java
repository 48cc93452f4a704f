package unnamed;

/**
 * A figure the player can pick as the HUD's target (a player, an NPC or a monster): its title,
 * name and info line.
 */
public class Target {

    public String name = "", title = "", info = "";

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    /** The filled width of a bar full wide for value out of max (0 when max is 0). */
    public static int barWidth(int full, int value, int max) {
        return max <= 0 ? 0 : (int) ((long) full * Math.max(0, Math.min(value, max)) / max);
    }
}
