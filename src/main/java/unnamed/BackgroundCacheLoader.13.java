package unnamed;

public class BackgroundCacheLoader extends LoaderBase {

    /**
     * Get the most-recent item off the end of the queue
     * @return QueueItem that has been pushed to the end, or null
     */
    public QueueItem peekLast() {
        return items.size() > 0 ? (QueueItem) items.lastElement() : null;
    }

    /**
     * @return true if the renderer or the playback is ready, or items are still pending
     */
    public boolean hasItems() {
        return renderer.isReady() || playback.isReady() || pendingCount > 0;
    }

    /**
     * Sets the paused state, resets the pending count and busy flag, and passes the
     * resulting code and index on to the renderer and the playback.
     * @param setPaused flag to set the paused state
     */
    public void setPaused(boolean setPaused) {
        pausedFlag = setPaused;
        // Cleared in both directions, so hasItems then rests only on renderer and playback
        // readiness.
        pendingCount = 0;
        busy = false;

        if (pausedFlag) {
            // Chained assignment keeps sentinel and the renderer's code equal to defaultCode.
            short code = sentinel = defaultCode;
            savedIndex = defaultIndex;
            renderer.setCode(code);
        } else {
            savedIndex = 0;
            sentinel = 0;
            renderer.setCode(0);
        }

        // Playback gets defaultIndex when paused and 0 when resumed.
        playback.setCode(savedIndex);
    }
}
