/*
 * Implements Marker and adds no fields or methods of its own.
 */
package unnamed;

public class Placeholder implements Marker
{
}
