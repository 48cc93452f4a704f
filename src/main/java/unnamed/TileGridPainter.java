package unnamed;

public class TileGridPainter extends BackgroundCacheLoader {

    @Override
    public void paint(Canvas context) {
        if (getTransitionTicks() <= 0) {
            drawBackground(context, x, y, width, height, Assets.PANEL_TEXTURE, (byte) 2, flag);
        } else {
            super.paint(context);
        }
        if (getMode() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont, context,
                    Assets.ITEM_LABEL_PREFIX + GameData.getInstance().itemTemplates[567].name,
                    14, getTitleHeight() + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.INFO_LABEL,
                    89, getTitleHeight() + 65, 0, -10831436, -16777216);
            Item firstItem = spriteArray[0];
            if (firstItem != null) {
                // Integer division drops the last digit of the id before scaling, so id 53 gives 5
                // * 100 = 500.
                int firstValue = firstItem.getHolder().id / 10 * 100;
                int secondValue;
                // The id's tens group picks the second value: group 5 gives 30000000, group 6
                // gives 40000000 and fixes the first value at 700, and any other group gives
                // 25000000.
                if (spriteArray[0].getHolder().id / 10 == 5) {
                    secondValue = 30000000;
                } else if (spriteArray[0].getHolder().id / 10 == 6) {
                    firstValue = 700;
                    secondValue = 40000000;
                } else {
                    secondValue = 25000000;
                }
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        TextRenderer.format(Assets.FIRST_STAT_FORMAT, TextRenderer.formatNumber(firstValue))
                                + GameData.getInstance().itemTemplates[567].name,
                        89, getTitleHeight() + 80, 0, -10831436, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        TextRenderer.format(Assets.SECOND_STAT_FORMAT, TextRenderer.formatNumber(secondValue)),
                        89, getTitleHeight() + 95, 0, -10831436, -16777216);
            }
            ProgressRenderer firstGrid = slots[0];
            FrameRenderer.drawSlot(context, firstGrid.x, firstGrid.y, spriteArray[0],
                    firstGrid.clickedIndex >= 0, Assets.SLOT_TEXTURE);
            ProgressRenderer[] grids = slots;
            ProgressRenderer thirdGrid = grids[2];
            // This slot takes its x from the third grid but its y from the first, so it sits on
            // the same row as the primary slot.
            FrameRenderer.drawSlot(context, thirdGrid.x, grids[0].y, spriteArray[1],
                    thirdGrid.clickedIndex >= 0, Assets.OUTPUT_SLOT_TEXTURE);
            Assets.drawRegion(context, 95, 0,
                    170 - Game.getInstance().tickCount / 3 % 3,
                    getTitleHeight() + 25, 20);
            int hintTicks = blinkTimer;
            // Blinks: shown for 11 of every 14 ticks
            if (hintTicks > 0 && hintTicks % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        Assets.COUNT_LABEL_PREFIX + GameData.getInstance().itemTemplates[164].name,
                        14, getTitleHeight() + 125, 0, -2560, -16777216);
            }
            beginCell(context, slots[1]);
            // The counter advances in row-major order, matching the columns * row + column index
            // used for the entries.
            int cellIndex = 0;
            for (int row = 0; row < slots[1].rows; row++) {
                int column = 0;
                while (true) {
                    ProgressRenderer grid = slots[1];
                    int columns = grid.columns;
                    if (column >= columns) {
                        break;
                    }
                    int cellSize = grid.itemSize;
                    FrameRenderer.drawSlot(context, column * cellSize, cellSize * row,
                            gridItems[columns * row + column],
                            cellIndex == grid.clickedIndex,
                            Assets.COLUMN_ICONS[column]);
                    cellIndex++;
                    column++;
                }
            }
            endCell(context);
            Indicator indicator = this.indicator;
            if (indicator != null) {
                ProgressRenderer target = slots[2];
                short left = target.x;
                int cellSize = target.itemSize;
                // This centres the indicator on the third grid's first cell.
                indicator.draw(context, left + cellSize / 2, target.y + cellSize / 2);
            }
        }
    }
}
