package unnamed;

/** What the amount dialog (MenuScreen3) moves an amount into from the player's money. */
public class AmountHolder {
    public int value;
}
