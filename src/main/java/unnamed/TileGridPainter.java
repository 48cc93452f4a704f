package unnamed;

public class TileGridPainter extends Widget {

    @Override
    public void render(RenderContext context) {
        if (getTransitionTicks() <= 0) {
            drawFrame(context, x, y, width, height, Assets.panelBorder, (byte) 2, frameTitle);
        } else {
            super.render(context);
        }
        if (getCurrentTab() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont, context,
                    Assets.nameLabel + Game.getInstance().itemTypes[567].name,
                    14, getContentTop() + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.statsHeader,
                    89, getContentTop() + 65, 0, -10831436, -16777216);
            Item firstItem = items[0];
            if (firstItem != null) {
                // Integer division drops the last digit of the id before scaling, so id 53 gives 5
                // * 100 = 500.
                int firstValue = firstItem.getDefinition().id / 10 * 100;
                int secondValue;
                // The id's tens group picks the second value: group 5 gives 30000000, group 6
                // gives 40000000 and fixes the first value at 700, and any other group gives
                // 25000000.
                if (items[0].getDefinition().id / 10 == 5) {
                    secondValue = 30000000;
                } else if (items[0].getDefinition().id / 10 == 6) {
                    firstValue = 700;
                    secondValue = 40000000;
                } else {
                    secondValue = 25000000;
                }
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        TextUtil.format(Assets.firstValueFormat, TextUtil.formatNumber(firstValue))
                                + Game.getInstance().itemTypes[567].name,
                        89, getContentTop() + 80, 0, -10831436, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        TextUtil.format(Assets.secondValueFormat, TextUtil.formatNumber(secondValue)),
                        89, getContentTop() + 95, 0, -10831436, -16777216);
            }
            SlotGrid firstGrid = slotGrids[0];
            SlotRenderer.drawItemSlot(context, firstGrid.left, firstGrid.top, items[0],
                    firstGrid.selectedIndex >= 0, Assets.primarySlotSprite);
            SlotGrid[] grids = slotGrids;
            SlotGrid thirdGrid = grids[2];
            // This slot takes its x from the third grid but its y from the first, so it sits on
            // the same row as the primary slot.
            SlotRenderer.drawItemSlot(context, thirdGrid.left, grids[0].top, items[1],
                    thirdGrid.selectedIndex >= 0, Assets.secondarySlotSprite);
            SpriteRenderer.drawSprite(context, 95, 0,
                    170 - Game.getInstance().tickCount / 3 % 3,
                    getContentTop() + 25, 20);
            int hintTicks = hintTimer;
            // Blinks: shown for 11 of every 14 ticks
            if (hintTicks > 0 && hintTicks % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        Assets.hintLabel + Game.getInstance().entityTypes[164].name,
                        14, getContentTop() + 125, 0, -2560, -16777216);
            }
            drawGridFrame(context, slotGrids[1]);
            // The counter advances in row-major order, matching the columns * row + column index
            // used for the entries.
            int cellIndex = 0;
            for (int row = 0; row < slotGrids[1].rows; row++) {
                int column = 0;
                while (true) {
                    SlotGrid grid = slotGrids[1];
                    int columns = grid.columns;
                    if (column >= columns) {
                        break;
                    }
                    int cellSize = grid.cellSize;
                    SlotRenderer.drawGridCell(context, column * cellSize, cellSize * row,
                            gridEntries[columns * row + column],
                            cellIndex == grid.selectedIndex,
                            Assets.columnSprites[column]);
                    cellIndex++;
                    column++;
                }
            }
            drawTooltip(context);
            Indicator indicator = dragIndicator;
            if (indicator != null) {
                SlotGrid target = slotGrids[2];
                short left = target.left;
                int cellSize = target.cellSize;
                // This centres the indicator on the third grid's first cell.
                indicator.renderAt(context, left + cellSize / 2, target.top + cellSize / 2);
            }
        }
    }
}
