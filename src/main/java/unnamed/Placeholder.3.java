package unnamed;

/**
 * Final with no members, so it carries no state and cannot be extended.
 */
public final class Placeholder {
}
