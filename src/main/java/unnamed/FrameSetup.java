package unnamed;

public class FrameSetup extends BackgroundCacheLoader {

    public void refresh() {
        refreshing = true;

        // Neither side is ready yet: fall back to the waiting stage.
        if (!model.isReady() && !view.isReady()) {
            // Cursor and speed stay unchanged on this path.
            stage = 1;
            model.start(this.pendingSpeed);
        } else {
            this.setPaused(true);
            cursor = pendingIndex;
            // Speed and the model's start value are the same pendingSpeed.
            short targetSpeed = speed = pendingSpeed;
            model.start(targetSpeed);
        }

        view.start(pendingIndex);
    }

    public void setFrames(int leftIndex, int rightIndex, boolean swap) {
        visible = swap;
        BackgroundCacheLoader color = this.locate();

        // Both frames share one located context.
        leftFrame = new Frame(color, (byte) 0, leftIndex);
        rightFrame = new Frame(color, (byte) 1, rightIndex);
    }

    /**
     * The two channels that pause together: the model moves the position toward the speed, the
     * view moves the cursor toward the index; they are the base's renderer and playback.
     */
    public Frame model, view;
    public Frame leftFrame, rightFrame;
    public int stage, pendingIndex;
    public short speed, pendingSpeed;
    public boolean refreshing, visible;

    public FrameSetup() {
        renderer = model = new Frame(this, (byte) 2, 0);
        playback = view = new Frame(this, (byte) 3, 0);
    }

    /** The panel the frames move: this one. */
    public BackgroundCacheLoader locate() {
        return this;
    }
}
