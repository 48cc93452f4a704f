package unnamed;

public class RefreshTask implements Runnable {
    
    public RefreshTask(RefreshRequest task) {
        this.task = task;

    }

    public RefreshRequest task;

    @Override
    public void run() {
        // skip while a refresh is already in progress
        if (task.running)
            return;
        task.running = true;
        Packet p = null;
        try {
            p = task.fetchPacket();
            p.send();
        } catch (Exception e) {
            Log.error(e);
        } finally {
            task.running = false;
            // Deadline moves 5000 ms past completion, even when fetching or sending failed.
            task.deadline = System.currentTimeMillis() + 5000L;
            // p stays null when fetchPacket threw.
            if (p != null)
                p.reset();
        }
    }
}
