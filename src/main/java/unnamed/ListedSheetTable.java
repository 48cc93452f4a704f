/*
 * Presents a panel that, in mode 0, pairs one chosen item with up to six grid items, shows a
 * computed preview of the result and sends the selection as a packet when the region with index 0
 * is clicked. The constructor builds three Scroller slots, and createItems turns them into hit
 * regions with ids 1001 to 1003. onItemClick maps those ids to the single slot, the grid and the
 * preview slot, and opens a popup for the item under each. In mode 0, update rebuilds the preview
 * in spriteArray[1] from spriteArray[0] while gridReady is false, and paint draws the slots,
 * labels and figures from that shared state. compact puts held items back into the inventory, and
 * in other modes update refills visibleItems through packUsableItems.
 */
package unnamed;

import java.util.Vector;

public class ListedSheetTable extends BackgroundCacheLoader {
    public int rowCount;
    public int index;
    public boolean selectable;
    public Button items;
    /**
     * Holds the button built in the constructor, placed 70 pixels from the right edge and 33 from
     * the bottom of the panel, and registered through addComponent.
     */
    public Button actionButton;

    @Override
    public Vector createItems() {
        // The parent's regions come first and the slot regions are appended after them; in any
        // mode other than 0 the parent's vector is returned unchanged.
        Vector vector = super.createItems();
        if (getMode()
                == 0) {
            int i = 0;
            // The loop only exits through the return once i reaches slots.length, so each slot
            // adds exactly one region.
            while (true) {
                Scroller[] cellArray = slots;
                if (i >= cellArray.length) {
                    return vector;
                }
                // element ids start at 1001
                vector.addElement(cellArray[i].boundsAt(i
                        + 1001, this));
                i++;
            }
        }
        return vector;
    }

    public ListedSheetTable(ScreenStack stack) {
        super(stack, new String[]{
            Texts.firstHeader,
            Texts.secondHeader
        });
        // spriteArray[0] holds the chosen input item and spriteArray[1] the preview that update
        // builds; gridItems has one entry for each of the six cells that paint draws for slots[1].
        spriteArray = new Item[2];
        gridItems = new Item[6];
        // With three cells, createItems gives them ids 1001, 1002 and 1003.
        Scroller[] cellArray = slots = new Scroller[3];
        index = 0;
        cellArray[0]
                = new Scroller((byte) 1, 124, getTitleHeight() + 20, 30, 30, 30, 1, 1);
        slots[1] = new Scroller(
            (byte) 1, 14, getTitleHeight() + 20, 64, 96, 32, 3, 2
        );
        slots[2] = new Scroller((byte) 1, 204, getTitleHeight() + 20, 30, 30, 30, 1, 1);

        addComponent(actionButton = createButton(
                width - 70,
                height - 33,
                Texts.buttonLabel,
                this,
                0,
                -8
            ),
            0
        );
    }

    // Clears the state of every cell, then gives the widget the new state.
    private void selectWidget(Scroller widget, int value) {
        for (int i = 0; i < slots.length; i++) {
            slots[i].clickedIndex = -1;
        }
        // Clearing comes first so that the widget keeps the new value even when it is itself one
        // of the slots.
        widget.clickedIndex = value;
    }

    @Override
    public void paint(Canvas context) {
        // With no transition running, the background and title are drawn directly; during a
        // transition the parent's paint handles the frame.
        if (getTransitionTicks() <= 0) {
            drawBackground(context, x, y, width, height, Assets.PANEL_TITLE, (byte) 2, flag);
        } else {
            super.paint(context);
        }
        if (getMode() == 0) {
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.ITEM_LABEL_PREFIX + GameData.getInstance().itemTemplates[563].name, 14, getTitleHeight() + 9, 0, -10831436, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.INFO_LABEL, 89, getTitleHeight() + 65, 0, -10831436, -16777216);
            Item overlay = spriteArray[0];
            if (overlay != null) {
                // Integer division groups ids by tens: id 53 gives 5, so 500 and 30000000; id 61
                // gives 6, which overrides 600 with 700 and uses 40000000; id 42 gives 400 and
                // 25000000.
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
            Scroller slot = slots[0];
            FrameRenderer.drawSlot(context, slot.x, slot.y, spriteArray[0], slot.clickedIndex >= 0, Assets.SLOT_LABEL);
            Scroller[] slots = this.slots;
            Scroller slot1 = slots[2];
            // The output slot uses the x of slots[2] but the y of slots[0]; both were built with
            // the same vertical position, so the two slots line up.
            FrameRenderer.drawSlot(context, slot1.x, slots[0].y, spriteArray[1], slot1.clickedIndex >= 0, Assets.OUTPUT_SLOT_LABEL);
            // Animated sprite, frame picked from the game tick
            Assets.drawRegion(context, 95, 0, 170 - Game.getInstance().tickCount / 3 % 3, getTitleHeight() + 25, 20);
            int i = blinkTimer;
            // Blinking label while the timer runs
            if (i > 0 && i % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont, context, Assets.COUNT_LABEL_PREFIX + GameData.getInstance().optionTemplates[163].name, 14, getTitleHeight() + 125, 0, -2560, -16777216);
            }
            // Positions inside the grid loop start at zero and step by itemSize per column and
            // row, without adding the x or y of slots[1].
            beginCell(context, slots[1]);
            // This counts the cells in row-major order, matching the gridItems index, so it can be
            // compared with clickedIndex.
            int i1 = 0;
            for (int row = 0; row < slots[1].rows; row++) {
                int i3 = 0;
                while (true) {
                    Scroller cell = slots[1];
                    int i4 = cell.columns;
                    if (i3 >= i4) {
                        break;
                    }
                    int cellSize = cell.itemSize;
                    // With three columns, column 2 of row 1 reads gridItems[5], and that cell is
                    // highlighted when the running count i1 equals clickedIndex.
                    FrameRenderer.drawSlot(context, i3 * cellSize, cellSize * row, gridItems[i4 * row + i3], i1 == cell.clickedIndex, Assets.COLUMN_ICONS[i3]);
                    i1++;
                    i3++;
                }
            }
            endCell(context);
            Indicator overlay2 = indicator;
            if (overlay2 != null) {
                Scroller cell = slots[2];
                short s = cell.x;
                int size = cell.itemSize;
                // Centered on the output slot
                overlay2.draw(context, s + size / 2, cell.y + size / 2);
            }
        }
    }

    @Override
    public void onItemClick(HitRegion item, int tick, int flags) {
        // Held items go back before super.onItemClick runs, and only for type 0 items in idle
        // mode.
        if (getMode() == getListMode() && item.index == 0) {
            compact();
        }
        super.onItemClick(item, tick, flags);
        if (getMode() == 0) {
            int type = item.index;
            if (type != 0) {
                Item entry;
                switch (type) {
                case 1001: {
                    // stage records which slot was clicked, 1 to 3 matching ids 1001 to 1003, and
                    // is set before the popup opens.
                    stage = 1;
                    Scroller cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    entry = spriteArray[0];
                    break;
                }
                case 1002: {
                    stage = 2;
                    Scroller cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    // The grid cursor's clickedIndex picks the entry directly, so it has to lie
                    // within the six gridItems indexes.
                    entry = gridItems[item.cursor.clickedIndex];
                    break;
                }
                case 1003: {
                    stage = 3;
                    Scroller cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    itemMenu = BackgroundCacheLoader.showItemPopup(item, this, spriteArray[1]);
                    return;
                }
                default:
                    return;
                }
                // Only cases 1001 and 1002 reach here. Case 1003 opens its popup for spriteArray[1]
                // itself, and other types leave itemMenu unchanged.
                itemMenu = BackgroundCacheLoader.showItemPopup(item, this, entry);
                return;
            }
            // k counts the filled grid cells and is written before their ids, so the packet states
            // how many ids follow.
            int k = 0;
            try {
                for (int j = 0; j < gridItems.length; j++) {
                    if (gridItems[j] != null) {
                        k++;
                    }
                }
                // Send the selected entry together with every filled slot.
                if (spriteArray[0] != null && k != 0) {
                    // Example: with grid entries at 0, 2 and 5, the packet holds the item's pos
                    // and id, then 3, then those three ids in index order.
                    Packet packet = new Packet((byte) 0xdd);
                    packet.writeInt(spriteArray[0].pos);
                    packet.writeInt(spriteArray[0].id);
                    packet.writeInt(k);
                    for (int i = 0; i < gridItems.length; i++) {
                        if (gridItems[i] != null) {
                            packet.writeInt(gridItems[i].id);
                        }
                    }

                    packet.flush();
                    return;
                }
                // Nothing to send: show a notice in red.
                GameData.getInstance().chat.addMessage(
                        Messages.NOTICE
                                + GameData.getInstance().itemTemplates[563].name,
                        0xffff0000);
            } catch (Exception e) {
                // Failures are reported and swallowed, so onItemClick still returns normally.
                Log.error(e);
            }
        }
    }

    @Override
    public void update() {
        super.update();
        if (getMode() == 0) {
            // The preview is rebuilt on every mode-0 update while gridReady is false, so it
            // follows any change to spriteArray[0].
            if (!gridReady) {
                if (spriteArray[0] == null) {
                    spriteArray[1] = null;
                } else {
                    // The state is saved and set to 0 while the entries are rebuilt, and restored
                    // once Item.build has produced the new list.
                    spriteArray[1] = spriteArray[0].copy();
                    byte state = spriteArray[1].state;
                    spriteArray[1].setState(0);
                    spriteArray[1].visible = true;
                    ItemOption[] entries = spriteArray[1].getEntries();
                    Vector v = new Vector();
                    // the extra entries depend on the holder's kind
                    String[] s = null;
                    if (spriteArray[1].getHolder().kind == 6) {
                        s = new String[]{"166,60,-1", "173,20,-1", "253,2000,-1", "163,0,-1"};
                    } else if (spriteArray[1].getHolder().kind == 5) {
                        s = new String[]{"174,2,-1", "173,20,-1", "253,2000,-1", "163,0,-1"};
                    } else if (spriteArray[1].getHolder().kind == 9) {
                        s = new String[]{"255,2,-1", "173,20,-1", "253,2000,-1", "163,0,-1"};
                    }
                    boolean a = false;
                    boolean b = false;
                    // Entries whose first value is 148 are dropped. Before the first entry of type
                    // 2, s[0] and s[1] are inserted once. After the first entry of type 6 (group
                    // 40 to 49) or type 7, flag b blocks any further insertion of this kind.
                    for (int i = 0; i < entries.length; i++) {
                        if (entries[i].values[0] == 148) continue;
                        if (entries[i].lookupItem().type == 2 && !a) {
                            v.add(new ItemOption(s[0]));
                            v.add(new ItemOption(s[1]));
                            a = true;
                        }
                        v.add(entries[i]);
                        if (!b) {
                            if (spriteArray[1].getHolder().group / 10 == 4 && entries[i].lookupItem().type == 6) {
                                v.add(new ItemOption("42,20,-1"));
                                b = true;
                            }
                            if (entries[i].lookupItem().type == 7) {
                                // Example: group 53 gives 5, so s[2] is added but fillEntries is
                                // not called; group 61 gives 6, so both happen.
                                if (spriteArray[1].getHolder().group / 10 >= 5) {
                                    v.add(new ItemOption(s[2]));
                                }
                                if (spriteArray[1].getHolder().group / 10 >= 6) {
                                    spriteArray[1].fillEntries(v);
                                }
                                b = true;
                            }
                        }
                    }
                    // s[3] is appended after every kept entry, so it is always last in the rebuilt
                    // list.
                    v.add(new ItemOption(s[3]));
                    spriteArray[1].items = Item.build(v);
                    spriteArray[1].setState(state);
                }
            }
            // Every slot is reset on each mode-0 update, after the preview has been rebuilt.
            for (int i = 0; i < slots.length; i++) {
                slots[i].reset();
            }
        } else {
            packUsableItems();
        }
        Countdown node = countdown;
        // The countdown is released on each update and dropped once it has expired, so later
        // updates skip it.
        if (node != null) {
            node.release();
            if (countdown.isExpired()) {
                countdown = null;
            }
        }
        // blinkTimer counts down by one per update and stops at zero.
        if (blinkTimer > 0) blinkTimer--;
    }

    @Override
    public void compact() {

        super.compact();

        // The chosen item goes back into the container named by its label, at its own pos, before
        // the slot is cleared.
        if (spriteArray[0] != null) {
            Item[] container = Inventory.get().getContainer(spriteArray[0].label);
            Item item = spriteArray[0];
            container[item.pos] = item;
            spriteArray[0] = null;
        }
        // put every detached slot back at its own index and clear it here
        int targetIndex; Item targetSlot;
        // Grid entries go back into the bag's items at their own pos, and each cell is emptied so
        // that nothing stays held by the panel.
        for (int s = 0; s < gridItems.length; ++s) {
            if (gridItems[s] != null) {
                targetSlot = gridItems[s];
                targetIndex = targetSlot.pos;
                Inventory.get().items[targetIndex] = gridItems[s];
                gridItems[s] = null;
            }
        }
    }

    /**
     * Copies every non-null, usable item from the bag to the front of
     * {@link #visibleItems}; the remaining slots stay null.
     */
    @Override
    public void packUsableItems() {
        // Sized to the whole bag so it cannot overflow even if every item is usable.
        visibleItems = new Item[ Inventory.get().items.length ];
        int count = 0;
        // Example: in a bag of five whose usable items sit at 1 and 4, those two items land in
        // visibleItems[0] and visibleItems[1], and the other three stay null.
        for( int i = 0; i < Inventory.get().items.length; i++ ) {
            if( Inventory.get().items[i] != null
                    && Inventory.get().items[i].isUsable() ) {
                visibleItems[ count ] = Inventory.get().items[i];
                count++;
            }
        }
    }

    /**
     * Clears a pending reset once the index moves away from zero.
     */
    @Override
    public void setMode(int index) {
        // The parent handler runs first, while dirty still holds its old value.
        super.setMode(index);
        // Calling setMode(0) leaves dirty as it was; any other index clears it.
        if (index != 0 && dirty) {
            dirty = false;
        }
    }
}
