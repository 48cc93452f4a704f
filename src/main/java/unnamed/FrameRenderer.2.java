package unnamed;

public class FrameRenderer extends BaseRenderer {
    /**
     * Creates bounds for the given frame, clamps them to the current display
     * and to the frame's own extent, then adds them to the frame.
     */
    public static Bounds create(String title, Frame frame, int left, int top, int flags) {
        Bounds bounds = new Bounds(left, top, flags, frame, title);
        // Keeps originX + right + frame.right within the display width; the short cast wraps
        // results outside the short range.
        if (bounds.right > Display.current().width - bounds.originX - frame.right)
            bounds.right = (short) (Display.current().width - bounds.originX - frame.right);
        if (bounds.right < left)
            bounds.right = (short) (left - (bounds.originX + 3));
        // Runs after the width clamps, so this floor wins whenever they leave right below
        // -frame.right.
        if (bounds.right < -frame.right)
            bounds.right = (short) -frame.right;
        if (bounds.bottom > Display.current().height - bounds.originY - frame.bottom)
            bounds.bottom = (short) (Display.current().height - bounds.originY - frame.bottom);
        Container container = frame.parent;
        if (container != null)
            frame.attach(container);
        frame.addChild(bounds);
        return bounds;
    }
}
