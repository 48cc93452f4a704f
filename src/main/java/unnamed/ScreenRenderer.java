package unnamed;

public class ScreenRenderer extends BaseScreen {

    @Override
    public void draw(Graphics context) {
        if (getOpenProgress() <= 0) {
            drawFrame(context, posX, posY, panelWidth, panelHeight, Assets.PANEL_TEXTURE, (byte) 2, frameStyle);
        } else {
            super.draw(context);
        }
        if (getPhase() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.ITEM_LABEL_PREFIX + Game.getInstance().itemDefinitions[563].name, 14, getTop() + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.INFO_LABEL, 89, getTop() + 65, 0, -10831436, -16777216);
            Item overlay = items[0];
            if (overlay != null) {
                // The base value is the id group times 100, so id 42 gives 400. Group 5 keeps 500,
                // and group 6 overrides its 600 with 700.
                int i = overlay.getDefinition().id / 10 * 100;
                int i1;
                // The values shown depend on the item's id group
                if (items[0].getDefinition().id / 10 == 5) {
                    i1 = 30000000;
                } else if (items[0].getDefinition().id / 10 == 6) {
                    i = 700;
                    i1 = 40000000;
                } else {
                    i1 = 25000000;
                }
                TextRenderer.drawString(TextRenderer.defaultFont, context, TextUtil.format(Assets.FIRST_STAT_FORMAT, TextUtil.formatNumber(i)) + Game.getInstance().itemDefinitions[563].name, 89, getTop() + 80, 0, -10831436, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, context, TextUtil.format(Assets.SECOND_STAT_FORMAT, TextUtil.formatNumber(i1)), 89, getTop() + 95, 0, -10831436, -16777216);
            }
            Slot slot = slotAreas[0];
            SlotRenderer.drawItemSlot(context, slot.x, slot.y, items[0], slot.selectedIndex >= 0, Assets.SLOT_TEXTURE);
            Slot[] slots = slotAreas;
            Slot slot1 = slots[2];
            // The output slot takes its x from slot 2 but its y from slot 0, so it shares the
            // input's row.
            SlotRenderer.drawItemSlot(context, slot1.x, slots[0].y, items[1], slot1.selectedIndex >= 0, Assets.OUTPUT_SLOT_TEXTURE);
            // Animated sprite, frame picked from the game tick
            SpriteSheet.drawSpriteFrame(context, 95, 0, 170 - Game.getInstance().tickCount / 3 % 3, getTop() + 25, 20);
            int i = blinkTimer;
            // Blinking label while the timer runs
            if (i > 0 && i % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.COUNT_LABEL_PREFIX + Game.getInstance().entityDefinitions[163].name, 14, getTop() + 125, 0, -2560, -16777216);
            }
            drawSlotGrid(context, slotAreas[1]);
            // This counts the cells in row-major order, matching the gridIcons index, so it can be
            // compared with selectedIndex.
            int i1 = 0;
            for (int i2 = 0; i2 < slotAreas[1].rows; i2++) {
                int i3 = 0;
                while (true) {
                    Slot cell = slotAreas[1];
                    int i4 = cell.columns;
                    if (i3 >= i4) {
                        break;
                    }
                    int i5 = cell.slotSize;
                    SlotRenderer.drawSlot(context, i3 * i5, i5 * i2, gridIcons[i4 * i2 + i3], i1 == cell.selectedIndex, Assets.COLUMN_ICONS[i3]);
                    i1++;
                    i3++;
                }
            }
            drawOverlays(context);
            Indicator overlay2 = indicator;
            if (overlay2 != null) {
                Slot cell = slotAreas[2];
                short s = cell.x;
                int i2 = cell.slotSize;
                // Centered on the output slot
                overlay2.render(context, s + i2 / 2, cell.y + i2 / 2);
            }
        }
    }

}
