package unnamed;

/**
 * Alerts waiting for the player; while there are any the HUD shows the notice in the middle.
 */
public class Alerts {
    public static int count;
}
