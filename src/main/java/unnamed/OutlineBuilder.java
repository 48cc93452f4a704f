/*
 * Computes the bounding box of the Vertex list. The smallest x and y become the corner, and the
 * farthest right and bottom edges, measured from that corner, become the width and height. The
 * sizes go to the two Pen objects and are saved as the content size. modeValue then either toggles
 * enabled or passes the sizes again, zeroed when there is no outline.
 */
package unnamed;

public class OutlineBuilder extends BackgroundCacheLoader 
	{
    /** The child boxes, the two scrollers (horizontal, vertical) and the measured content size. */
    public java.util.Vector vertices = new java.util.Vector();
    public Pen painter = new Pen();
    public Pen pen = new Pen();
    public short contentWidth;
    public short contentHeight;
    /** 1 shows the container, 2 hides it; other modes show the outline only when hasOutline. */
    public byte modeValue;
    public boolean hasOutline;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void buildOutline() 
	{
        // Resetting first means an empty list leaves a zero-sized box at 0,0.
        height = 0;
        width = 0;
        y = 0;
        x = 0;
        // smallest x and y over all vertices
        for (int i = 0; i < vertices.size(); i++) {
            Vertex l = (Vertex) vertices.elementAt(i);
            short childX = l.x;
            short childY;
            // The first vertex seeds both minima. Later vertices only lower them, and the continue
            // skips the y update unless childY is smaller.
            if (i == 0) {
                x = childX;
                childY = l.y;
            } else {
                if (childX < x) {
                    x = childX;
                }
                childY = l.y;
                if (childY >= y) {
                    continue;
                }
            }
            y = childY;
        }
        // extent of all vertices measured from that corner
        for (int i = 0; i < vertices.size(); i++) {
            Vertex l = (Vertex) vertices.elementAt(i);
            short childX = l.x;
            short childWidth = l.width;
            short left = x;
            // Example: with corner x=5, a child at x=10 with width 20 reaches 25.
            if (childX + childWidth - left > width) {
                width = (short) (childX + childWidth - left);
            }
            short childY = l.y;
            short childHeight = l.height;
            short top = y;
            if (childY + childHeight - top > height) {
                height = (short) (childY + childHeight - top);
            }
        }
        painter.paint(width);
        pen.paint(height);
        // visibleWidth keeps the measured width after the no-outline branch zeroes width.
        short visibleWidth = contentWidth = width;
        contentHeight = height;
        byte mode = modeValue;
        if (mode == 2) {
            setEnabled(false);
        } else if (mode == 1) {
            setEnabled(true);
        } else {
            if (hasOutline) {
                painter.paint(visibleWidth);
            } else {
                // contentWidth and contentHeight keep the measured values.
                height = 0;
                width = 0;
                painter.paint(0);
            }
            pen.paint(height);
        }
    }
}
