package unnamed;

/**
 * Final with no members, so it cannot be subclassed and holds no state.
 * Final with no members, so it holds nothing and cannot be subclassed.
 */
public final class Constants {
}
