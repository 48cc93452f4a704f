package unnamed;

public class SlotPanel extends Base {

    @Override
    public void draw(Batch batch) {
        // With no entries, only a titled frame is drawn in place of the base panel. The view-mode
        // content below is still drawn.
        if (getEntryCount()
                <= 0) {
            drawFrame(batch,
                    x,
                    y,
                    width,
                    height,
                    Texts.PANEL_TITLE,
                    (byte) 2,
                    frameDecoration);
        } else {
            super.draw(batch);
        }
        if (getViewMode()
                == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont,
                    batch,
                    Texts.HEADER_PREFIX
                    + Client.getInstance().primaryEntries[353].name,
                    14,
                    getTop()
                    + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont,
                    batch,
                    Texts.INFO_LINE,
                    89,
                    getTop()
                    + 65, 0, -10831436, -16777216);
            SlotItem firstItem = items[0];
            if (firstItem != null) {
                // cost and amount depend on the tier of the first item
                int cost = firstItem.getDefinition().tier
                        / 10 * 100;
                // Integer division drops the ones digit, so tier 57 gives 5 * 100 = 500. Tier 60
                // to 69 overrides the cost with 700, not 600.
                int amount;
                if (items[0]
                        .getDefinition().tier
                        / 10 == 5) {
                    amount = 30000000;
                } else if (items[0]
                        .getDefinition().tier
                        / 10 == 6) {
                    cost = 700;
                    amount = 40000000;
                } else {
                    amount = 25000000;
                }
                TextRenderer.drawString(TextRenderer.defaultFont,
                        batch,
                        TextUtil.fill(Texts.COST_FORMAT,
                        TextUtil.formatNumber(cost))
                        + Client.getInstance().primaryEntries[353].name,
                        89,
                        getTop()
                        + 80, 0, -10831436, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont,
                        batch,
                        TextUtil.fill(Texts.AMOUNT_FORMAT,
                        TextUtil.formatNumber(amount)),
                        89,
                        getTop()
                        + 95, 0, -10831436, -16777216);
            }
            SlotGrid grid = grids[0];
            // A negative selectedIndex means the slot is drawn as unselected.
            SlotPainter.drawSlot(batch,
                    grid.x,
                    grid.y,
                    items[0],
                    grid.selectedIndex
                    >= 0,
                    Texts.FIRST_SLOT_LABEL);
            SlotGrid[] allGrids = grids;
            SlotGrid thirdGrid = allGrids[2];
            // Uses grid 2's x with grid 0's y so both slots sit on the same row.
            SlotPainter.drawSlot(batch,
                    thirdGrid.x,
                    allGrids[0].y,
                    items[1],
                    thirdGrid.selectedIndex
                    >= 0,
                    Texts.SECOND_SLOT_LABEL);
            // The offset tick / 3 % 3 cycles through 0, 1 and 2, stepping every 3 ticks, so the
            // marker shifts between x 170, 169 and 168.
            Markers.draw(batch,
                    95, 0,
                    170
                    - Client.getInstance().tick
                    / 3 % 3,
                    getTop()
                    + 25, 20);
            int flash = flashTicks;
            // Blinks while flashTicks is positive. The notice is hidden when flash % 14 is 0 to 2,
            // which is 3 of every 14 ticks.
            if (flash > 0 && flash % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont,
                        batch,
                        Texts.NOTICE_PREFIX
                        + Client.getInstance().secondaryEntries[165].name,
                        14,
                        getTop()
                        + 125, 0, -2560, -16777216);
            }
            drawGridBackground(batch,
                    grids[1]);
            int cellIndex = 0;
            for (int row = 0; row
                    < grids[1].rows; row++) {
                int column = 0;
                while (true) {
                    SlotGrid cellGrid = grids[1];
                    int columns = cellGrid.columns;
                    if (column >= columns) {
                        break;
                    }
                    int cellSize = cellGrid.cellSize;
                    // Cells are stored row-major, so cellIndex always equals columns * row +
                    // column. cells needs at least rows * columns entries, and COLUMN_LABELS needs
                    // at least columns entries.
                    SlotPainter.drawCell(batch,
                            column * cellSize, cellSize * row,
                            cells[columns
                            * row + column],
                            cellIndex
                            == cellGrid.selectedIndex,
                            Texts.COLUMN_LABELS[column]);
                    cellIndex++;
                    column++;
                }
            }
            drawOverlay(batch);
            Highlight current = highlight;
            if (current != null) {
                SlotGrid targetGrid = grids[2];
                short gridX = targetGrid.x;
                int cellSize = targetGrid.cellSize;
                // Centres the highlight on the first cell of grid 2.
                current.drawAt(batch,
                        gridX + cellSize / 2,
                        targetGrid.y
                        + cellSize / 2);
            }
        }
    }
}
