package unnamed;

public class LoadingContext extends ScreenStack {
    public static Image barImage;
    /** A pending restart of the loading, dropped once the bar moves. */
    public Object pendingRestart;
    public int recordedWidth;
    public int cursor;
    public int limit;
    public boolean changed;
    public int recordedState;
    public int recordedHeight;
    public int extent;
    public boolean visible = true;

    public LoadingContext(ScreenStack imgCtx) {
        barImage = Assets.loadImage("n");
    }

    public void update(int angle, int distance) {
        int target = position(angle);
        if (this.cursor != target && canDrag(angle, distance)) {
            this.changed = true;
            this.cursor = target;
            // Snapshotting after the move means a repeat call with unchanged state and width
            // passes only through the input-moved branch.
            recordState();
        }

        // These are stored after the check, so the next call compares against this call's input;
        // angle 10 stores limit 15.
        this.limit = angle + 5;
        this.extent = distance;
    }

    private int position(int angle) {
        // Example: state 3, angle 10 and width 4 give 17; the cursor moves only when this differs
        // from the current cursor.
        int target = GameContext.getInstance().state + angle + GameContext.getInstance().width;
        // This checks the recorded state rather than the current state, so height is added only
        // after a drag recorded while the state was 2.
        if (this.recordedState == 2) {
            target = GameContext.getInstance().state + angle + GameContext.getInstance().width
                    + GameContext.getInstance().height;
        }

        return target;
    }

    // Allowed only in states up to 12 or in state 14, and only when the recorded state
    // no longer matches or the input moved on both axes.
    private boolean canDrag(int angle, int distance) {
        return (GameContext.getInstance().state <= 12 || GameContext.getInstance().state == 14)
                && (GameContext.getInstance().state != this.recordedState
                        || GameContext.getInstance().width != this.recordedWidth
                        || GameContext.getInstance().state == 2 && GameContext.getInstance().height != this.recordedHeight
                        || GameContext.getInstance().state == this.recordedState
                                && GameContext.getInstance().width == this.recordedWidth
                                && this.limit != angle
                                && this.extent != distance);
    }

    private void recordState() {
        this.recordedState = GameContext.getInstance().state;
        this.recordedWidth = GameContext.getInstance().width;
        this.recordedHeight = GameContext.getInstance().height;
    }
}
