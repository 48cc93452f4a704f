package unnamed;

/**
 * Final and empty, so it has no state and cannot be subclassed.
 */
public final class Marker {
}
