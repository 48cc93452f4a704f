package unnamed;

/**
 * Stage is an object that a Tickable can be attached to.
 */
public interface Stage {

    /**
     * Starts the stage.
     */
    public void start();

    /**
     * reports if a Tickable is in a state where it can be attached to a Stage.
     *
     * @return if Tickable is ready for Stage.
     */
    public boolean isReady();

    /**
     * reports if the Tickable is currently running a tick.
     *
     * @return true if running.
     */
    public boolean isRunning();

    /**
     * reports if the Tickable is done and can be removed.
     *
     * @return true if done.
     */
    public boolean isDone();

    /**
     * reports if the Tickable is still in a valid state.
     *
     * @return true if valid.
     */
    public boolean isValid();

    /**
     * attaches the Tickable into the Stage.
     *
     * @param tick tickable
     */
    public void attach(Tickable tick);

}
