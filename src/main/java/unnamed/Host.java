package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The platform host: the features the device supports, by number. The desktop supports none;
 * a backend adds its own.
 */
public class Host {

    private static final Host current = new Host();

    public final Set<Integer> features = new HashSet<>();

    public static Host current() {
        return current;
    }

    public boolean supports(int feature) {
        return features.contains(feature);
    }
}
