/*
 * Runs a scrollable list that also acts as a cursor tethered to a JoystickPad frame. A release
 * confirms an item only when it lands on the same item that was pressed and the list has not
 * scrolled since the press. A press sends its offset from half the frame's size to dragBy. dragBy
 * moves the cursor from its origin, keeps it on screen, and holds it within 33 pixels of the
 * frame's center: depending on option 12, either the frame follows the cursor or the cursor is
 * pulled back. It then stores the cursor's bearing.
 */
package unnamed;

public class Plotter extends Scroller {
    /**
     * These are read from the inherited x and y after the superclass constructor returns, so they
     * hold the position it set. dragBy offsets from them and resetPosition restores them.
     */
    public short originX = x;
    public short originY = y;
    public JoystickPad frame;
    /**
     * Angle from the frame's center to the cursor, recomputed at the end of every dragBy, with
     * screen y flipped so that upward gives a positive dy.
     */
    public int bearing;

    public Plotter(byte kind, int left, int top, int cellWidth, int cellHeight, int rest1, int rest2, JoystickPad frame) {
        super((byte) 0, left, top, cellWidth, cellHeight, 1, 1);
        this.frame = frame;
    }

    public void resetPosition() {
        x = originX;
        y = originY;
    }

    @Override
    public void onClick(int x, int y) {
        super.onClick(x, y);
        clampScrollIndex();

        // A release outside the widget's own box cancels both the press and the click. A release
        // after the list scrolled since the press cancels only the click.
        boolean inBounds = Helpers.overlaps(0, 0, width, height, x, y);
        if (!inBounds) {
            clickedIndex = -1;
            pressedIndex = -1;
        } else if (pressScrollIndex == scrollIndex) {
            byte mode = orientation;
            // the item under the pointer is selected only if it is the one already tracked
            if (mode == 0) {
                int size = itemSize;
                if (size != 0) {
                    int index = pressedIndex;
                    // With itemSize 20, scrollPos 40 and x 15, the pointer is over item (40 + 15)
                    // / 20 = 2, so a press that began on item 2 becomes the click. A zero itemSize
                    // leaves clickedIndex as the superclass set it.
                    boolean edge = (index < itemCount && index == (scrollPos + x) / size);
                    if (edge)
                        clickedIndex = pressedIndex;
                }
            } else if (mode == 1) {
                int size = itemSize;
                int realY = (scrollPos + y);
                int index = pressedIndex;
                // Same test along y; size != 0 is checked first so the division never runs on
                // zero.
                boolean edge = (size != 0 && index < (itemCount) && index == realY / size);
                if (edge)
                    clickedIndex = pressedIndex;
            }
        } else
            clickedIndex = -1;

        if (clickedIndex >= 0)
            ClickFeedback.getInstance().play();

    }

    @Override
    public void press(int x, int y) {
        JoystickPad target = frame;

        // With a frame 40 wide, a press at x 50 gives dragBy an x offset of 30.
        dragBy(x - target.width / 2, y - target.height / 2);
    }

    @Override
    public void dragBy(int posX, int posY) {
        // Offsets apply to the origin, not the current position, so repeated drags do not add up.
        x = (short) (originX + posX);
        y = (short) (originY + posY);
        // keep the cursor at least 10 pixels inside the screen
        if (x < 10)
            x = 10;
        // On a screen 240 pixels wide this keeps x within 10..230.
        if (x > Screen.get().getWidth() - 10)
            x = (short) (Screen.get().getWidth() - 10);
        if (y < 10)
            y = 10;
        if (y > Screen.get().getHeight() - 10)
            y = (short) (Screen.get().getHeight() - 10);

        MapPoint me = MapPoint.of(frame.x + frame.width / 2, frame.y + frame.height / 2);

        int baseRadius = 33;
        // dy is me.y - y, so a cursor above the center gives a positive value.
        int dx = x - me.x,
                dy = me.y - y;
        // too far from the frame's center: put the frame (or the cursor) baseRadius pixels apart along the angle
        if (Util.distance(x, y, me.x, me.y) > baseRadius) {
            // Each branch reduces angle to 0..90 so that both angle and 90 - angle are valid indices. For
            // example, 300 becomes 30.
            int angle = TrigTables.angle(dx, dy);
            if (angle > 270) {
                angle -= 270;
                // Table entries are multiplied by baseRadius and then divided by 1000, so they act
                // as fractions in thousandths.
                int offX = TrigTables.NEGATED_SINE[90 - angle] * baseRadius / 1000;
                int offY = TrigTables.NEGATED_SINE[angle] * baseRadius / 1000;
                // When option 12 is set, the frame's center is placed baseRadius from the cursor.
                // Otherwise the cursor is pulled back onto that circle around the frame.
                if (ArrConfig.getInstance().isSet(12)) {
                    frame.x = (short) (x - offX - frame.width / 2);
                    frame.y = (short) (y - offY - frame.height / 2);
                } else {
                    x = (short) (frame.x + offX + frame.width / 2);
                    y = (short) (frame.y + offY + frame.height / 2);
                }
            } else if (angle <= 180) {
                if (angle > 90) {
                    angle -= 90;
                    int offX = TrigTables.NEGATED_SINE[90 - angle] * baseRadius / 1000;
                    int offY = TrigTables.NEGATED_SINE[angle] * baseRadius / 1000;
                    if (ArrConfig.getInstance().isSet(12)) {
                        frame.x = (short) (x + offX - frame.width / 2);
                        frame.y = (short) (y + offY - frame.height / 2);
                    } else {
                        x = (short) (frame.x - offX + frame.width / 2);
                        y = (short) (frame.y - offY + frame.height / 2);
                    }
                } else {
                    int offX = TrigTables.sinTable[angle] * baseRadius / 1000;
                    int offY = TrigTables.sinTable[90 - angle] * baseRadius / 1000;
                    if (ArrConfig.getInstance().isSet(12)) {
                        frame.x = (short) (x - offX - frame.width / 2);
                        frame.y = (short) (y + offY - frame.height / 2);
                    } else {
                        x = (short) (frame.x + offX + frame.width / 2);
                        y = (short) (frame.y - offY + frame.height / 2);
                    }
                }
            } else {
                angle -= 180;
                int offX = TrigTables.sinTable[angle] * baseRadius / 1000;
                int offY = TrigTables.sinTable[90 - angle] * baseRadius / 1000;
                if (ArrConfig.getInstance().isSet(12)) {
                    frame.x = (short) (x + offX - frame.width / 2);
                    frame.y = (short) (y - offY - frame.height / 2);
                } else {
                    x = (short) (frame.x - offX + frame.width / 2);
                    y = (short) (frame.y + offY + frame.height / 2);
                }
            }

            // padArea is repositioned in both cases, even when only the cursor moved.
            frame.padArea.setPosition(frame.x, frame.y);
        }

        // The center is recomputed because the frame may have moved above.
        me = MapPoint.of(frame.x + frame.width / 2, frame.y + frame.height / 2);
        bearing = TrigTables.angle(x - me.x, me.y - y);
    }
}
