/*
 * Draws one frame of a board screen: the outer frame or the parent's rendering, then, in mode 0, a
 * title, two labelled slots, a moving marker, a score line, a grid of cells, an overlay and any
 * held item on top; other modes draw an alternate view instead.
 */
package unnamed;

public class BoardScreen extends Base {

    @Override
    public void render(Graphics g) {
        // At animation step zero or below a static frame is drawn; during animation the parent's
        // render is used instead.
        if (getAnimationStep() <= 0) {
            drawFrame(g, x, y, width, height, Strings.frameTitle, (byte) 2, caption);
        } else {
            super.render(g);
        }
        if (getMode() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont,
                    g,
                    Strings.boardTitle,
                    14,
                    getTop() + 9, 0, -10831436, -16777216);
            Grid first = grids[0];
            // The slot is highlighted whenever its grid's selectedIndex is non-negative, so a
            // negative index means no selection.
            SlotRenderer.drawSlot(g,
                    first.x,
                    first.y,
                    slots[0],
                    first.selectedIndex >= 0,
                    Strings.firstSlotLabel);
            Grid second = grids[1];
            SlotRenderer.drawSlot(g,
                    second.x,
                    second.y,
                    slots[1],
                    second.selectedIndex >= 0,
                    Strings.secondSlotLabel);
            // animated marker, cycles through three offsets
            Sprites.draw(g,
                    95, 0,
                    210 - Engine.get().tick / 3 % 3,
                    getTop() + 25, 20);
            // The score line appears only while the first slot holds something.
            if (slots[0] != null) {
                TextRenderer.drawString(TextRenderer.defaultFont,
                        g,
                        Strings.scorePrefix + score + Strings.scoreSuffix,
                        149,
                        getTop() + 108, 0, -30976, -16777216);
            }
            drawPanel(g, grids[2]);
            for (int row = 0; row < grids[2].rows; row++) {
                int col = 0;
                while (true) {
                    Grid grid = grids[2];
                    int columns = grid.columns;
                    if (col >= columns) {
                        break;
                    }
                    int size = grid.cellSize;
                    // Cells are stored row-major: with 4 columns, row 1 col 2 reads cells[6];
                    // positions add no grid x or y.
                    SlotRenderer.drawCell(g,
                            col * size, size * row,
                            cells[columns * row + col],
                            grid.rows * row + col == grid.selectedIndex,
                            "");
                    col++;
                }
            }
            // The overlay is drawn after the cells, and the held item after the overlay, so each
            // layer covers the one before.
            drawOverlay(g);
            HeldItem held = heldItem;
            if (held != null) {
                // draw the held item centred on the second grid's first cell
                Grid grid = grids[1];
                short x = grid.x;
                int size = grid.cellSize;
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
}
