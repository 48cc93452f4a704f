package unnamed;

/**
 * A task can be reset, executed with an action, then cleared.
 */
public interface Task extends Cancellable, Submittable {

  public void reset();
  
  /**
   * Executes this task.
   *
   * @param cacheAction
   *        the action to execute.
   */
  public void execute(Action cacheAction);

  /** Executes this task on a Runner's thread, with the flag the Runner was given. */
  public void execute(boolean flag);

  public void clear();
}
