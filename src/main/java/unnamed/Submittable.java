package unnamed;

/**
 * Work that can be handed to something that runs it (a Task, executed with an Action).
 */
public interface Submittable {
}
