/*
 * Draws one frame of a board screen: the outer frame or the parent's rendering, then, in mode 0, a
 * title, two labelled slots, a moving marker, a score line, a grid of cells, an overlay and any
 * held item on top; other modes draw an alternate view instead.
 */
package unnamed;

public class BoardScreen extends BackgroundCacheLoader {

    @Override
    public void paint(Canvas g) {
        // At animation step zero or below a static frame is drawn; during animation the parent's
        // render is used instead.
        if (getTransitionTicks() <= 0) {
            drawBackground(g, x, y, width, height, Strings.frameTitle, (byte) 2, flag);
        } else {
            super.paint(g);
        }
        if (getMode() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont,
                    g,
                    Strings.boardTitle,
                    14,
                    getTitleHeight() + 9, 0, -10831436, -16777216);
            ProgressRenderer first = slots[0];
            // The slot is highlighted whenever its grid's selectedIndex is non-negative, so a
            // negative index means no selection.
            FrameRenderer.drawSlot(g,
                    first.x,
                    first.y,
                    spriteArray[0],
                    first.clickedIndex >= 0,
                    Strings.firstSlotLabel);
            ProgressRenderer second = slots[1];
            FrameRenderer.drawSlot(g,
                    second.x,
                    second.y,
                    spriteArray[1],
                    second.clickedIndex >= 0,
                    Strings.secondSlotLabel);
            // animated marker, cycles through three offsets
            Assets.drawRegion(g,
                    95, 0,
                    210 - Screen.current().tickCount / 3 % 3,
                    getTitleHeight() + 25, 20);
            // The score line appears only while the first slot holds something.
            if (spriteArray[0] != null) {
                TextRenderer.drawString(TextRenderer.defaultFont,
                        g,
                        Strings.scorePrefix + score + Strings.scoreSuffix,
                        149,
                        getTitleHeight() + 108, 0, -30976, -16777216);
            }
            beginCell(g, slots[2]);
            for (int row = 0; row < slots[2].rows; row++) {
                int col = 0;
                while (true) {
                    ProgressRenderer grid = slots[2];
                    int columns = grid.columns;
                    if (col >= columns) {
                        break;
                    }
                    int size = grid.itemSize;
                    // Cells are stored row-major: with 4 columns, row 1 col 2 reads cells[6];
                    // positions add no grid x or y.
                    FrameRenderer.drawSlot(g,
                            col * size, size * row,
                            gridItems[columns * row + col],
                            columns * row + col == grid.clickedIndex,
                            "");
                    col++;
                }
            }
            // The overlay is drawn after the cells, and the held item after the overlay, so each
            // layer covers the one before.
            endCell(g);
            Indicator held = indicator;
            if (held != null) {
                // draw the held item centred on the second grid's first cell
                ProgressRenderer grid = slots[1];
                short x = grid.x;
                int size = grid.itemSize;
                // With a cell size of 24, the item is drawn 12 pixels right of and below the
                // grid's origin.
                held.draw(g,
                        x + size / 2,
                        grid.y + size / 2);
                return;
            }
        } else {
            // Any mode other than 0 skips the whole board layout.
            drawAlternateView();
        }
    }

    /** The score line's number. */
    public int score;
}
