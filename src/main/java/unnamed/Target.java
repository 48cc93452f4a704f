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
}
