package unnamed;

public class BackgroundCacheLoader extends XYEntity {

    /**
     * Creates a view for the given region and keeps it inside the shared bounds.
     *
     * @param region a {@link unnamed.Region} object.
     * @param xIndex a int.
     * @param yIndex a int.
     * @param scaleFactor a {@link unnamed.ArgumentHolder} object.
     * @return a {@link unnamed.SpreadsheetView} object.
     */
    public static SpreadsheetView createClipped(Region region, int xIndex, int yIndex, ArgumentHolder scaleFactor) {
        SpreadsheetView view = new SpreadsheetView(xIndex, yIndex, region, scaleFactor);

        // Offsets are relative to region.left, so this keeps region.left + left + width inside the
        // shared width.
        if (view.left > sharedBounds.getBounds().width - view.width - region.left) {
            view.left = (short) (sharedBounds.getBounds().width - view.width - region.left);
        }

        // Runs after the right clamp, so a view wider than the bounds stays flush left.
        if (view.left < -region.left) {
            view.left = (short) (-region.left);
        }

        // only the lower edge is clamped vertically
        if (view.top > sharedBounds.getBounds().height - view.height - region.top) {
            view.top = (short) (sharedBounds.getBounds().height - view.height - region.top);
        }

        region.applyTo(view);
        return view;
    }
}
