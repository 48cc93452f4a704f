/*
 * Declares no members of its own; implementers take on only what Marker requires.
 */
package unnamed;

public interface GridMarker extends Marker {

}
