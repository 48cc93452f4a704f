package unnamed;

public class GridPainter
  extends BackgroundCacheLoader
{
  @Override
  public void paint(Canvas canvas)
  {
    if (getTransitionTicks() <= 0) {
      drawBackground(canvas, x, y, width, height, Assets.PANEL_TEXTURE, (byte)2, flag);
    } else {
      super.paint(canvas);
    }
    if (getMode() == 0) {
      TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.topLabel, 14, getTitleHeight() + 9, 0, -10831436, -16777216);
      if (spriteArray[0] != null) {
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.resultLabel, 89, getTitleHeight() + 65, 0, -10831436, -16777216);
      }
      ProgressRenderer outputSlot = slots[0];
      
      FrameRenderer.drawSlot(canvas, outputSlot.x, outputSlot.y, spriteArray[0], outputSlot.clickedIndex >= 0, Texts.slotHint);
      
      // Animated sprite: the frame cycles through three steps
      Assets.drawRegion(canvas, 95, 0, 92 - Game.getInstance().tickCount / 3 % 3, getTitleHeight() + 25, 20);
      int timer = blinkTimer;
      // The warning blinks: it is hidden while timer % 14 is 0, 1 or 2, so it is off 3 of every 14
      // ticks. For example, 16 is hidden and 17 is shown. Nothing is drawn once the timer reaches
      // 0.
      if ((timer > 0) && (timer % 14 > 2)) {
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.warning, 89, getTitleHeight() + 125, 0, -2560, -16777216);
      }
      beginCell(canvas, slots[1]);
      
      // Counts cells row by row across the whole grid, matching columns * row + column, so it
      // lines up with grid.selectedIndex.
      int cellIndex = 0;
      for (int row = 0; row < slots[1].rows; row++)
      {
        int column = 0;
        while (true)
        {
          ProgressRenderer grid = slots[1];
          int columns = grid.columns;
          if (column >= columns) {
            break;
          }
          int cellX;
          int cellY;
          Item item;
          boolean selected;
          String label;
          // Even and odd columns use different labels
          if (column % 2 == 0) {
            int size = grid.itemSize;
            cellX = column * size;
            cellY = size * row;
            // Row-major lookup, so gridItems needs at least rows * columns entries.
            item = gridItems[columns * row + column];
            selected = cellIndex == grid.clickedIndex;
            label = Texts.columnLabels[0];
          } else {
            int size = grid.itemSize;
            cellX = column * size;
            cellY = size * row;
            item = gridItems[columns * row + column];
            selected = cellIndex == grid.clickedIndex;
            label = Texts.columnLabels[1];
          }
          
          FrameRenderer.drawSlot(canvas, cellX, cellY, item, selected, label);
          cellIndex++;
          column++;
        }
      }
      endCell(canvas);
      
      Indicator dragged = indicator;
      if (dragged != null)
      {
        ProgressRenderer anchor = slots[0];
        short slotX = anchor.x;
        int size = anchor.itemSize;
        // Centres on the output slot using integer division. A size of 36 gives an offset of 18.
        dragged.draw(canvas, slotX + size / 2, anchor.y + size / 2);
      }
    }
  }
}
