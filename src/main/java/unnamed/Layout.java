package unnamed;

/** What an amount dialog (MenuScreen3) moves the confirmed amount to. */
public class Layout {

    public int value;
}
