package unnamed;

/**
 * An action or animation instance that handlers run, histories keep and expressions read: its
 * primary and secondary value (a width and a height where it is laid out).
 */
public class Action {
    public float primary;
    public float secondary;

    public float primaryValue() {
        return primary;
    }

    public float secondaryValue() {
        return secondary;
    }
}
