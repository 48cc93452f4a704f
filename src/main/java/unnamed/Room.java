package unnamed;

/**
 * The room (round) the player is in: its mode and label.
 */
public class Room {
    public int mode;
    public String label = "";
}
