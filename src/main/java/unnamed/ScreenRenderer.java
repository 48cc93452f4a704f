package unnamed;

public class ScreenRenderer extends BackgroundCacheLoader {

    @Override
    public void paint(Canvas context) {
        if (getTransitionTicks() <= 0) {
            drawBackground(context, x, y, width, height, Assets.PANEL_TEXTURE, (byte) 2, flag);
        } else {
            super.paint(context);
        }
        if (getMode() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.ITEM_LABEL_PREFIX + GameData.getInstance().itemTemplates[563].name, 14, getTitleHeight() + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.INFO_LABEL, 89, getTitleHeight() + 65, 0, -10831436, -16777216);
            Item overlay = spriteArray[0];
            if (overlay != null) {
                // The base value is the id group times 100, so id 42 gives 400. Group 5 keeps 500,
                // and group 6 overrides its 600 with 700.
                int i = overlay.getHolder().id / 10 * 100;
                int i1;
                // The values shown depend on the item's id group
                if (spriteArray[0].getHolder().id / 10 == 5) {
                    i1 = 30000000;
                } else if (spriteArray[0].getHolder().id / 10 == 6) {
                    i = 700;
                    i1 = 40000000;
                } else {
                    i1 = 25000000;
                }
                TextRenderer.drawString(TextRenderer.defaultFont, context, TextRenderer.format(Assets.FIRST_STAT_FORMAT, TextRenderer.formatNumber(i)) + GameData.getInstance().itemTemplates[563].name, 89, getTitleHeight() + 80, 0, -10831436, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, context, TextRenderer.format(Assets.SECOND_STAT_FORMAT, TextRenderer.formatNumber(i1)), 89, getTitleHeight() + 95, 0, -10831436, -16777216);
            }
            ProgressRenderer slot = slots[0];
            FrameRenderer.drawSlot(context, slot.x, slot.y, spriteArray[0], slot.clickedIndex >= 0, Assets.SLOT_TEXTURE);
            ProgressRenderer[] slots = this.slots;
            ProgressRenderer slot1 = slots[2];
            // The output slot takes its x from slot 2 but its y from slot 0, so it shares the
            // input's row.
            FrameRenderer.drawSlot(context, slot1.x, slots[0].y, spriteArray[1], slot1.clickedIndex >= 0, Assets.OUTPUT_SLOT_TEXTURE);
            // Animated sprite, frame picked from the game tick
            Assets.drawRegion(context, 95, 0, 170 - Game.getInstance().tickCount / 3 % 3, getTitleHeight() + 25, 20);
            int i = blinkTimer;
            // Blinking label while the timer runs
            if (i > 0 && i % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.COUNT_LABEL_PREFIX + GameData.getInstance().itemTemplates[163].name, 14, getTitleHeight() + 125, 0, -2560, -16777216);
            }
            beginCell(context, slots[1]);
            // This counts the cells in row-major order, matching the gridIcons index, so it can be
            // compared with selectedIndex.
            int i1 = 0;
            for (int i2 = 0; i2 < slots[1].rows; i2++) {
                int i3 = 0;
                while (true) {
                    ProgressRenderer cell = slots[1];
                    int i4 = cell.columns;
                    if (i3 >= i4) {
                        break;
                    }
                    int i5 = cell.itemSize;
                    FrameRenderer.drawSlot(context, i3 * i5, i5 * i2, gridItems[i4 * i2 + i3], i1 == cell.clickedIndex, Assets.COLUMN_ICONS[i3]);
                    i1++;
                    i3++;
                }
            }
            endCell(context);
            Indicator overlay2 = indicator;
            if (overlay2 != null) {
                ProgressRenderer cell = slots[2];
                short s = cell.x;
                int i2 = cell.itemSize;
                // Centered on the output slot
                overlay2.draw(context, s + i2 / 2, cell.y + i2 / 2);
            }
        }
    }

}
