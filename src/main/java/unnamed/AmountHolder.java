package unnamed;

/** What the amount dialog (AmountDialog) moves an amount into from the player's money. */
public class AmountHolder {
    public int value;
}
