package unnamed;

/** The shared status of the task a Runner runs: finished when it has run, done when marked so. */
public class TaskStatus {
    public static volatile boolean finished, done;

    public static void finish() {
        finished = true;
    }

    public static void setDone(boolean value) {
        done = value;
    }
}
