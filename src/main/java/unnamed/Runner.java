/*
 * Runnable that prepares TextRenderer, executes the task with its flag, then records completion in
 * TaskStatus.
 */
package unnamed;

public class Runner implements Runnable {

    public Task task;
    public boolean flag;

    public Runner(Task task, boolean flag) {
        this.task = task;
        this.flag = flag;
    }

    @Override
    public void run() {
        TextRenderer.prepare();
        task.execute(flag);
        // Skipped if execute throws, leaving TaskStatus untouched by this run.
        TaskStatus.finish();
        TaskStatus.setDone(true);
    }
}
