/*
 * Handles item clicks by dropping them while either flag is set or the item's cursor is a Plotter,
 * dispatching the item's result code to the current task, then acting on the host according to
 * currentState.
 */
/*
 * Runs once per update for a component owned by AppHolder, timing states 1020, 7005 and 7009
 * against one shared timestamp, lastTick, where Long.MIN_VALUE means not started. State 1020
 * re-enables a disabled client after 200 ms, and states 7005 and 7009 repeat their request every
 * 200 ms. Any pending task is then advanced.
 */
package unnamed;

/**
 * Not the button (that is Button, with the held button's update and its connection check): a
 * component owned by an AppHolder. Its clicks (the pieces .3) and its update (.4) share lastTick,
 * where Long.MIN_VALUE means not started.
 */
public class ItemListProvider extends BackgroundCacheLoader {
    public boolean busy;
    public AppHolder currentTask;
    public Object requestTag, owner;
    public int currentState, stateId;
    public long lastTick = Long.MIN_VALUE;
    public PendingTask pendingTask;


	    @Override
	    public void onItemClick(
	            final HitRegion item,
	            final int totalSectionCount, final int nowSectionCount) {
	        if (enabled || busy) return;
	
	        final Scroller cursor = item.cursor;
	        if (cursor != null && cursor instanceof Plotter) return;
	
	        currentTask.request(item.index, requestTag, this);
	
	        final int resultCode = item.index;
	        // Codes 1020 to 1029 are dispatched but skip the state handling, so 1025 returns here
	        // and 1030 continues.
	        if (resultCode >= 1020
	                && resultCode < 1030)
	            return;
	
	        switch (currentState) {
	            // Any state not listed clears the host.
	            default:
	                SoundManager.getInstance().stopAll();
	                return;
	
	            case -13:
	            case -12:
	                return;
	
	            case 17:
	            case 59:
	            case -11:
	                final SoundManager host = SoundManager.getInstance();
	                // An available host keeps its reader volume unchanged.
	                if (host.muted) return;
	
	                try {
	                    final ValueReader r = host.readers[1];
	                    if (r != null) r.play(0.05f);
	                } catch (final Exception e) {
	                    Log.error(e);
	                }
	                return;
	
	            case 6:
	                SoundManager.getInstance().stopSinks();
	                return;
	        }
	    }
	
	    public void onReset() {
	        // The smallest long puts lastTick below any tick that follows the reset.
	        lastTick = Long.MIN_VALUE;
	    }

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
                            AppHolder.get().activeRequest = null;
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
                        AppHolder.get().request(stateId, null, null);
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
