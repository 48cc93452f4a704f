package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The platform host: its kind, and the features the device supports, by number. The desktop
 * supports none; a backend sets its kind and adds its own.
 */
public class Host {

    private static final Host current = new Host();

    /** The kinds of platform the game runs on. */
    public enum Platform { Desktop, Android, iOS }

    public final Set<Integer> features = new HashSet<>();
    public Platform platform = Platform.Desktop;

    public Platform getPlatform() {
        return platform;
    }

    public static Host current() {
        return current;
    }

    public boolean supports(int feature) {
        return features.contains(feature);
    }

    /** Set once the host has rendered (BaseScreen.drawFrame). */
    public boolean ready;

    /** Renders one frame: the frame loop the game window's content runs (none on a host without it). */
    public void render() {
        if (GameView.loop != null) {
            GameView.loop.tick(true);
        }
    }
}
