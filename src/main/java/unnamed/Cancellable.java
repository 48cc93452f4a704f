package unnamed;

/**
 * Work that can be called off (a Task: reset, then cleared).
 */
public interface Cancellable {
}
