package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's effects; getActive() leaves out those that have ended.
 */
public class Buffs {

    public static final List<Buff> all = new ArrayList<>();

    public static List<Buff> getActive() {
        List<Buff> active = new ArrayList<>();
        for (Buff b : all) {
            if (b.expiresAt > Clock.now()) {
                active.add(b);
            }
        }
        return active;
    }
}
