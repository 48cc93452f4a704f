package unnamed;

import java.util.Vector;

/**
 * What runs once the settings store is first created.
 */
public class ConfigListeners {

    public static final Vector<Runnable> listeners = new Vector<>();

    static {
        listeners.add(QualityLabels::initQualityLabels);
    }

    public static void notifyCreated() {
        for (Runnable r : listeners) {
            r.run();
        }
    }
}
