package unnamed;

/**
 * An effect on the player: its name and when it ends (Clock.now() millis).
 */
public class Buff {
    public String name;
    public long expiresAt;

    public Buff(String name, long expiresAt) {
        this.name = name;
        this.expiresAt = expiresAt;
    }
}
