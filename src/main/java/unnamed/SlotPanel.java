package unnamed;

public class SlotPanel extends BackgroundCacheLoader {

    @Override
    public void paint(Canvas batch) {
        // With no entries, only a titled frame is drawn in place of the base panel. The view-mode
        // content below is still drawn.
        if (getTransitionTicks()
                <= 0) {
            drawBackground(batch,
                    x,
                    y,
                    width,
                    height,
                    Assets.PANEL_TEXTURE,
                    (byte) 2,
                    flag);
        } else {
            super.paint(batch);
        }
        if (getMode()
                == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont,
                    batch,
                    Assets.ITEM_LABEL_PREFIX
                    + GameData.getInstance().itemTemplates[353].name,
                    14,
                    getTitleHeight()
                    + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont,
                    batch,
                    Assets.INFO_LABEL,
                    89,
                    getTitleHeight()
                    + 65, 0, -10831436, -16777216);
            Item firstItem = spriteArray[0];
            if (firstItem != null) {
                // cost and amount depend on the tier of the first item
                int cost = firstItem.getHolder().id
                        / 10 * 100;
                // Integer division drops the ones digit, so tier 57 gives 5 * 100 = 500. Tier 60
                // to 69 overrides the cost with 700, not 600.
                int amount;
                if (spriteArray[0]
                        .getHolder().id
                        / 10 == 5) {
                    amount = 30000000;
                } else if (spriteArray[0]
                        .getHolder().id
                        / 10 == 6) {
                    cost = 700;
                    amount = 40000000;
                } else {
                    amount = 25000000;
                }
                TextRenderer.drawString(TextRenderer.defaultFont,
                        batch,
                        TextRenderer.format(Assets.FIRST_STAT_FORMAT,
                        TextRenderer.formatNumber(cost))
                        + GameData.getInstance().itemTemplates[353].name,
                        89,
                        getTitleHeight()
                        + 80, 0, -10831436, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont,
                        batch,
                        TextRenderer.format(Assets.SECOND_STAT_FORMAT,
                        TextRenderer.formatNumber(amount)),
                        89,
                        getTitleHeight()
                        + 95, 0, -10831436, -16777216);
            }
            ProgressRenderer grid = slots[0];
            // A negative clickedIndex means the slot is drawn as unselected.
            FrameRenderer.drawSlot(batch,
                    grid.x,
                    grid.y,
                    spriteArray[0],
                    grid.clickedIndex
                    >= 0,
                    Assets.SLOT_TEXTURE);
            ProgressRenderer[] allGrids = slots;
            ProgressRenderer thirdGrid = allGrids[2];
            // Uses grid 2's x with grid 0's y so both slots sit on the same row.
            FrameRenderer.drawSlot(batch,
                    thirdGrid.x,
                    allGrids[0].y,
                    spriteArray[1],
                    thirdGrid.clickedIndex
                    >= 0,
                    Assets.OUTPUT_SLOT_TEXTURE);
            // The offset tick / 3 % 3 cycles through 0, 1 and 2, stepping every 3 ticks, so the
            // marker shifts between x 170, 169 and 168.
            Assets.drawRegion(batch,
                    95, 0,
                    170
                    - Game.getInstance().tickCount
                    / 3 % 3,
                    getTitleHeight()
                    + 25, 20);
            int flash = blinkTimer;
            // Blinks while blinkTimer is positive. The notice is hidden when flash % 14 is 0 to 2,
            // which is 3 of every 14 ticks.
            if (flash > 0 && flash % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont,
                        batch,
                        Assets.COUNT_LABEL_PREFIX
                        + GameData.getInstance().itemTemplates[165].name,
                        14,
                        getTitleHeight()
                        + 125, 0, -2560, -16777216);
            }
            beginCell(batch,
                    slots[1]);
            int cellIndex = 0;
            for (int row = 0; row
                    < slots[1].rows; row++) {
                int column = 0;
                while (true) {
                    ProgressRenderer cellGrid = slots[1];
                    int columns = cellGrid.columns;
                    if (column >= columns) {
                        break;
                    }
                    int cellSize = cellGrid.itemSize;
                    // Cells are stored row-major, so cellIndex always equals columns * row +
                    // column. cells needs at least rows * columns entries, and COLUMN_ICONS needs
                    // at least columns entries.
                    FrameRenderer.drawSlot(batch,
                            column * cellSize, cellSize * row,
                            gridItems[columns
                            * row + column],
                            cellIndex
                            == cellGrid.clickedIndex,
                            Assets.COLUMN_ICONS[column]);
                    cellIndex++;
                    column++;
                }
            }
            endCell(batch);
            Indicator current = indicator;
            if (current != null) {
                ProgressRenderer targetGrid = slots[2];
                short gridX = targetGrid.x;
                int cellSize = targetGrid.itemSize;
                // Centres the highlight on the first cell of grid 2.
                current.draw(batch,
                        gridX + cellSize / 2,
                        targetGrid.y
                        + cellSize / 2);
            }
        }
    }
}
