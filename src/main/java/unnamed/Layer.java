package unnamed;

/**
 * The layer a session draws on.
 */
public enum Layer {
    BASE
}
