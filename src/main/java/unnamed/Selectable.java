package unnamed;

/**
 * Marks an owner whose coin fields (CoinAmountField) show no line under them.
 */
public interface Selectable {
}
