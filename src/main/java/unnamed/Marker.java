package unnamed;

/**
 * No members: a type tag that GridMarker extends and Placeholder implements.
 */
public interface Marker {
}
