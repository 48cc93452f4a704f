package unnamed;

/**
 * A non-player figure the HUD can target.
 */
public class Npc extends Target {
}
