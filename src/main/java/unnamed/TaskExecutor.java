package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The loader threads that fetch and decode images in the background.
 */
public class TaskExecutor {

    static final ExecutorService threads = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "loader");
        t.setDaemon(true);
        return t;
    });

    public static void execute(Runnable task) {
        threads.execute(task);
    }
}
