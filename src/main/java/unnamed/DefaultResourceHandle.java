/*
 * Declares a subclass of ResourceHandle that adds no fields or methods of its own.
 */
package unnamed;

public class DefaultResourceHandle extends ResourceHandle {
}
