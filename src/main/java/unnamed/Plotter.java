package unnamed;

public class Plotter extends ProgressRenderer {
    /**
     * Field initializers run after the superclass constructor, so this records the cursor position
     * that constructor left.
     */
    public short originX = cursorX;
    public short originY = cursorY;
    public Frame frame;
    public int bearing;

    public Plotter(byte kind, int left, int top, int cellWidth, int cellHeight, int rest1, int rest2, Frame frame) {
        super((byte) 0, left, top, cellWidth, cellHeight, 1, 1);
        this.frame = frame;
    }

    /**
     * Restores the cursor to the position recorded at construction.
     */
    public void resetPosition() {
        cursorX = originX;
        cursorY = originY;
    }

    @Override
    public void update(int x, int y) {
        super.update(x, y);
        resetState();

        boolean inBounds = Geometry.checkBounds(0, 0, width, height, x, y);
        if (!inBounds) {
            selA = -1;
            itemIndex = -1;
        } else if (hitIndex == limitIndex) {
            byte mode = modeSource;
            // the item under the pointer is selected only if it is the one already tracked
            if (mode == 0) {
                int size = cellSize;
                if (size != 0) {
                    int index = itemIndex;
                    // Mode 0 maps the scrolled x to a cell. For example, scrollOffset 20, x 35 and
                    // size 10 give cell 5.
                    boolean edge = (index < itemCount && index == (scrollOffset + x) / size);
                    if (edge)
                        selA = itemIndex;
                }
            } else if (mode == 1) {
                int size = cellSize;
                int realY = (scrollOffset + y);
                int index = itemIndex;
                // The size check comes first so the division never runs with a zero size.
                boolean edge = (size != 0 && index < (itemCount) && index == realY / size);
                if (edge)
                    selA = itemIndex;
            }
        } else
            selA = -1;

        if (selA >= 0)
            Canvas.get().fillRegion();

    }

    @Override
    public void drawAt(int x, int y) {
        Widget target = frame;

        // Passes the top-left corner that centers the frame on (x, y).
        drawCentered(x - target.width / 2, y - target.height / 2);
    }

    @Override
    public void drawCentered(int posX, int posY) {
        cursorX = (short) (originX + posX);
        cursorY = (short) (originY + posY);
        // keep the cursor at least 10 pixels inside the screen
        if (cursorX < 10 - frame.gapX)
            cursorX = (short) (10 - frame.gapX);
        if (cursorX > Settings.limit().width() - frame.gapX - 10)
            cursorX = (short) (Settings.limit().width() - frame.gapX - 10);
        if (cursorY < 10 - frame.gapY)
            cursorY = (short) (10 - frame.gapY);
        if (cursorY > Settings.limit().height() - frame.gapY - 10)
            cursorY = (short) (Settings.limit().height() - frame.gapY - 10);

        XYEntity me = XYEntity.of(frame.x + frame.width / 2, frame.y + frame.height / 2);

        int baseRadius = 33;
        // dy is center minus cursor, the reverse of dx, so a cursor above the center gives a
        // positive dy.
        int dx = cursorX - me.x,
                dy = me.y - cursorY;
        // too far from the frame's center: put the frame (or the cursor) baseRadius pixels apart along the angle
        if (Geometry.checkRange(cursorX, cursorY, me.x, me.y) > baseRadius) {
            // Each branch reduces fi to 0..90 so that both fi and 90 - fi are valid indices. For
            // example, 300 becomes 30.
            int fi = TrigTables.angle(dx, dy);
            if (fi > 270) {
                fi -= 270;
                // The table entry times 33 is divided by 1000. For example, an entry of 707 gives
                // 23 pixels.
                int offX = TrigTables.sinTable[90 - fi] * baseRadius / 1000;
                int offY = TrigTables.sinTable[fi] * baseRadius / 1000;
                // When enabled, the frame moves to sit baseRadius from the cursor; otherwise the
                // cursor is pulled back toward the frame.
                if (Config.get().isEnabled(12)) {
                    frame.x = (short) (cursorX - offX - frame.width / 2);
                    frame.y = (short) (cursorY - offY - frame.height / 2);
                } else {
                    cursorX = (short) (frame.x + offX + frame.width / 2);
                    cursorY = (short) (frame.y + offY + frame.height / 2);
                }
            } else if (fi <= 180) {
                if (fi > 90) {
                    fi -= 90;
                    int offX = TrigTables.sinTable[90 - fi] * baseRadius / 1000;
                    int offY = TrigTables.sinTable[fi] * baseRadius / 1000;
                    if (Config.get().isEnabled(12)) {
                        frame.x = (short) (cursorX + offX - frame.width / 2);
                        frame.y = (short) (cursorY + offY - frame.height / 2);
                    } else {
                        cursorX = (short) (frame.x - offX + frame.width / 2);
                        cursorY = (short) (frame.y - offY + frame.height / 2);
                    }
                } else {
                    int offX = TrigTables.sinTable[fi] * baseRadius / 1000;
                    int offY = TrigTables.sinTable[90 - fi] * baseRadius / 1000;
                    if (Config.get().isEnabled(12)) {
                        frame.x = (short) (cursorX - offX - frame.width / 2);
                        frame.y = (short) (cursorY + offY - frame.height / 2);
                    } else {
                        cursorX = (short) (frame.x + offX + frame.width / 2);
                        cursorY = (short) (frame.y - offY + frame.height / 2);
                    }
                }
            } else {
                fi -= 180;
                int offX = TrigTables.sinTable[fi] * baseRadius / 1000;
                int offY = TrigTables.sinTable[90 - fi] * baseRadius / 1000;
                if (Config.get().isEnabled(12)) {
                    frame.x = (short) (cursorX + offX - frame.width / 2);
                    frame.y = (short) (cursorY - offY - frame.height / 2);
                } else {
                    cursorX = (short) (frame.x - offX + frame.width / 2);
                    cursorY = (short) (frame.y + offY + frame.height / 2);
                }
            }

            // Keeps the content aligned with the frame after either branch.
            frame.content.setPosition(frame.x, frame.y);
        }

        // The center is recomputed because the frame may have moved above.
        me = XYEntity.of(frame.x + frame.width / 2, frame.y + frame.height / 2);
        bearing = TrigTables.angle(cursorX - me.x, me.y - cursorY);
    }
}
