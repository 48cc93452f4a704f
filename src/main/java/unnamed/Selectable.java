package unnamed;

/**
 * Marks an owner whose coin fields (CoinTopUpScreen) show no line under them.
 */
public interface Selectable {
}
