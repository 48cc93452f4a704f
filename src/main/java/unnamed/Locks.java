package unnamed;

/** Shared flags: busy is set while a held notice waits; the skill state that posts it clears it. */
public class Locks {
    public static boolean busy;
}
