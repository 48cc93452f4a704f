package unnamed;

public class Worker implements Runnable {
    public Task task;

    public Worker(Task task) {
        this.task = task;
    }

    @Override
    public void run() {
        // With null data, run returns without touching the line, and finish is never reached.
        if (Task.getData(task) != null) {
            try {
                Task.getLine(task).setVolume(1.0F);
                Task.setFlag(true);
                Task.getLine(task).write(Task.getData(task), 0, Task.getData(task).length);
                task.finish();
            } catch (Exception e) {
            }
        }
    }

}
