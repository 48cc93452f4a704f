package unnamed;

/** The option an upgrade raises: its index in the main item's options (ScreenEventHandler). */
public class Selection {
    public static int id;
}
