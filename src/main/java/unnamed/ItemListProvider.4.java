/*
 * Runs once per update for a component owned by AppHolder, timing states 1020, 7005 and 7009
 * against one shared timestamp, lastTick, where Long.MIN_VALUE means not started. State 1020
 * re-enables a disabled client after 200 ms, and states 7005 and 7009 repeat their request every
 * 200 ms. Any pending task is then advanced.
 */
package unnamed;

public class ItemListProvider extends BaseComponent {
    @Override
    public void update() {
        if (isActive()) {
            if (owner instanceof AppHolder) {
                if (stateId == 1020) {
                    if (!ClientState.current().isEnabled()) {
                        long start = lastTick;
                        long now = Clock.now();
                        // First call only records the time; later calls act once at least 200 ms have passed
                        if (start == Long.MIN_VALUE) {
                            lastTick = now;
                        } else if (now - lastTick >= 200L) {
                            ClientState.pendingReset = true;
                            ClientState.current().setEnabled(true);
                            AppHolder.getInstance().activeRequest = null;
                        }
                    }
                }
                // stateId matches at most one of 1020, 7005 or 7009, so the two timers never share
                // lastTick within one call.
                int code = stateId;
                if (code == 7005 || code == 7009) {
                    // Re-sends the request for this state at most every 200 ms
                    if (lastTick == Long.MIN_VALUE) {
                        lastTick = Clock.now();
                    } else if (Clock.now() - lastTick >= 200L) {
                        lastTick = Clock.now();
                        AppHolder.getInstance().request(stateId, null, null);
                    }
                }
            }
        }
        // This runs even when the component is inactive, and a task is dropped once it reports
        // done.
        PendingTask pending = pendingTask;
        if (pending != null) {
            pending.tick();
            if (pendingTask.isDone()) {
                pendingTask = null;
            }
        }
    }

    /**
     * Because T is erased at runtime the cast never fails, so any Throwable, even a checked one,
     * is thrown without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
