package unnamed;

/** A task a component steps once an update (tick) until it is done. */
public interface PendingTask extends Tickable {

    boolean isDone();
}
