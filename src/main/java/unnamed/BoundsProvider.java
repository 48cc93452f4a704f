/*
 * Builds the list of animations for this layout: one Slide whose arguments depend on whether
 * fullWidth is set.
 */
package unnamed;

import java.util.Vector;

public class BoundsProvider extends BaseLayout {

    @Override
    public Vector createAnimations() {
        Vector vector = new Vector<>();
        Slide slide;
        // With fullWidth, the Slide gets the negated screen width and twice the screen width, so a
        // width of 800 gives -800 and 1600.
        if (fullWidth) {
            slide = new Slide(5000, 0,
                    -Screen.get().width,
                    Screen.get().height,
                    Screen.get().width
                    * 2, null, this);
        } else {
            // Otherwise the negated startOffset replaces the negated screen width.
            slide = new Slide(5000, 0,
                    -startOffset,
                    Screen.get().height,
                    Screen.get().width
                    * 2,
                    null, this);
        }
        vector.add(slide);
        return vector;
    }
}
