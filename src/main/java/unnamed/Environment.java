package unnamed;

/**
 * The host the program runs on (libGDX's Application role as far as its type goes).
 */
public class Environment {
    public enum Platform { Desktop, Android, iOS }

    public final Platform platform;

    public Environment(Platform platform) {
        this.platform = platform;
    }

    public Platform getState() {
        return platform;
    }
}
