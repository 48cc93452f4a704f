package unnamed;

public class GridPainter
  extends BaseScreen
{
  @Override
  public void render(GuiCanvas canvas)
  {
    if (getBackgroundStyle() <= 0) {
      drawPanel(canvas, x, y, width, height, UiText.panelTitle, (byte)2, panelOptions);
    } else {
      super.render(canvas);
    }
    if (getState() == 0) {
      TextRenderer.drawText(TextRenderer.defaultFont, canvas, UiText.topLabel, 14, getContentTop() + 9, 0, -10831436, -16777216);
      if (outputs[0] != null) {
        TextRenderer.drawText(TextRenderer.defaultFont, canvas, UiText.resultLabel, 89, getContentTop() + 65, 0, -10831436, -16777216);
      }
      Slot outputSlot = slots[0];
      
      SlotRenderer.drawSlot(canvas, outputSlot.x, outputSlot.y, outputs[0], outputSlot.selectedIndex >= 0, UiText.slotHint);
      
      // Animated sprite: the frame cycles through three steps
      SpriteRenderer.drawSprite(canvas, 95, 0, 92 - Client.getInstance().ticks / 3 % 3, getContentTop() + 25, 20);
      int timer = warningTimer;
      // The warning blinks: it is hidden while timer % 14 is 0, 1 or 2, so it is off 3 of every 14
      // ticks. For example, 16 is hidden and 17 is shown. Nothing is drawn once the timer reaches
      // 0.
      if ((timer > 0) && (timer % 14 > 2)) {
        TextRenderer.drawText(TextRenderer.defaultFont, canvas, UiText.warning, 89, getContentTop() + 125, 0, -2560, -16777216);
      }
      drawSlotFrame(canvas, slots[1]);
      
      // Counts cells row by row across the whole grid, matching columns * row + column, so it
      // lines up with grid.selectedIndex.
      int cellIndex = 0;
      for (int row = 0; row < slots[1].rows; row++)
      {
        int column = 0;
        while (true)
        {
          Slot grid = slots[1];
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
            int size = grid.size;
            cellX = column * size;
            cellY = size * row;
            // Row-major lookup, so gridItems needs at least rows * columns entries.
            item = gridItems[columns * row + column];
            selected = cellIndex == grid.selectedIndex;
            label = UiText.columnLabels[0];
          } else {
            int size = grid.size;
            cellX = column * size;
            cellY = size * row;
            item = gridItems[columns * row + column];
            selected = cellIndex == grid.selectedIndex;
            label = UiText.columnLabels[1];
          }
          
          SlotRenderer.drawCell(canvas, cellX, cellY, item, selected, label);
          cellIndex++;
          column++;
        }
      }
      drawOverlay(canvas);
      
      DraggedItem dragged = draggedItem;
      if (dragged != null)
      {
        Slot anchor = slots[0];
        short slotX = anchor.x;
        int size = anchor.size;
        // Centres on the output slot using integer division. A size of 36 gives an offset of 18.
        dragged.drawAt(canvas, slotX + size / 2, anchor.y + size / 2);
      }
    }
  }
}
