package unnamed;

public class FrameSetup extends BaseController {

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
        FrameContext color = this.locate();

        // Both frames share one located context.
        leftFrame = new Frame(color, (byte) 0, leftIndex);
        rightFrame = new Frame(color, (byte) 1, rightIndex);
    }
}
