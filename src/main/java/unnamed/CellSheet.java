/*
 * Drives a mode-based panel with three slot areas: one input slot, a grid of six cells and one
 * output slot. In mode 0, createItems exposes the areas as click rows 1001 to 1003. In that mode,
 * paint draws the slots, a cost and an amount derived from the input's holder id, and a blinking
 * notice, and onItemClick opens item popups or, for index 0, sends the input and the filled cells
 * in a packet. While gridReady is false, update rebuilds the output item from a copy of the input;
 * in other modes update packs usable inventory items instead. compact returns the input and the
 * cells to the inventory, and setMode drops the output when dirty is set.
 */
package unnamed;

import java.util.Vector;

public class CellSheet extends BackgroundCacheLoader
{
    public int index;
    public boolean visible;
    public Button actionButton;
    public int selection;
    public Button captionBox;

    public CellSheet (ScreenStack owner)
    {
        super (owner, new String [] {
            Texts.firstHeader,
            Texts.secondHeader
        });
        // spriteArray holds the input item at 0 and the output item at 1, which update derives
        // from the input.
        spriteArray = new Item[2];
        // Six cells, read row-major by paint's grid loop and indexed by the cursor's clickedIndex
        // in onItemClick.
        gridItems = new Item[6];
        // With three cells, createItems gives them row ids 1001 to 1003.
        slots = new Scroller [3];
        selection = 0;
        // All three areas share a y of title height plus 20; the middle area starts at x 14 and
        // the outer ones at x 124 and 204.
        slots [0] = new Scroller ((byte) 1, 124,
            getTitleHeight () + 20,
            30, 30, 30, 1, 1);
        slots [1] = new Scroller ((byte) 1, 14,
            getTitleHeight () + 20,
            64, 96, 32, 3, 2);
        slots [2] = new Scroller ((byte) 1, 204,
            getTitleHeight () + 20,
            30, 30, 30, 1, 1);
        // captionBox is placed 70 from the right edge and 33 above the bottom edge of the panel.
        addComponent (captionBox = createButton (width - 70, height - 33,
            Texts.buttonLabel, this, 0, -8), 0);
    }

    /**
     * Clears the click mark on every area, then marks only renderer at offset, so afterwards at
     * most that one area draws as selected; an offset of -1 leaves none selected.
     */
    private void resetCells (Scroller renderer, int offset)
    {
        for (int i = 0; i < slots.length; i++)
            slots [i].clickedIndex = -1;
        renderer.clickedIndex = offset;
    }

    @Override
    public Vector createItems ()
    {
        Vector vector = super.createItems ();
        // Cell rows are appended only when getMode() is 0; other modes return just the
        // superclass rows.
        if (getMode () == 0) {
            // row ids of the cells start at 1001
            for (int i = 0; i < slots.length; i++) {
                // The id 1001 + i is what onItemClick switches on, so the order of slots fixes
                // which case handles each area.
                vector.addElement (slots [i].boundsAt (i + 1001, this));
            }
        }
        return vector;
    }

    @Override
    public void paint(Canvas batch) {
        // With no transition ticks left, the background is drawn directly with the title panel;
        // during a transition the superclass paint is used instead.
        if (getTransitionTicks()
                <= 0) {
            drawBackground(batch,
                    x,
                    y,
                    width,
                    height,
                    Assets.PANEL_TITLE,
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
                int amount;
                // Integer division keeps the tier digit: holder id 53 gives tier 5, cost 500 and
                // amount 30000000; id 63 gives tier 6, with cost replaced by 700 and amount
                // 40000000; id 42 falls to the default, with cost 400 and amount 25000000.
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
            Scroller grid = slots[0];
            // A negative clickedIndex means the slot is drawn as unselected.
            FrameRenderer.drawSlot(batch,
                    grid.x,
                    grid.y,
                    spriteArray[0],
                    grid.clickedIndex
                    >= 0,
                    Assets.SLOT_LABEL);
            Scroller[] allGrids = slots;
            Scroller thirdGrid = allGrids[2];
            // The output slot takes the third area's x but the first area's y, so both outer slots
            // are drawn on one row.
            FrameRenderer.drawSlot(batch,
                    thirdGrid.x,
                    allGrids[0].y,
                    spriteArray[1],
                    thirdGrid.clickedIndex
                    >= 0,
                    Assets.OUTPUT_SLOT_LABEL);
            // For a non-negative tickCount, (tickCount / 3) % 3 runs 0, 1, 2 and changes every
            // three ticks, so the region steps through x 170, 169, 168; tickCount 7 gives 2 and x
            // 168.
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
                        + GameData.getInstance().optionTemplates[165].name,
                        14,
                        getTitleHeight()
                        + 125, 0, -2560, -16777216);
            }
            // Cell positions below are column and row multiples of itemSize, without the area's
            // own x and y, and are drawn between this call and endCell after the loop.
            beginCell(batch,
                    slots[1]);
            int cellIndex = 0;
            for (int row = 0; row
                    < slots[1].rows; row++) {
                int column = 0;
                while (true) {
                    Scroller cellGrid = slots[1];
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
                Scroller targetGrid = slots[2];
                short gridX = targetGrid.x;
                int cellSize = targetGrid.itemSize;
                // Centres the indicator on the output area: with itemSize 30 it is drawn 15 right
                // of and 15 below that area's x and y.
                current.draw(batch,
                        gridX + cellSize / 2,
                        targetGrid.y
                        + cellSize / 2);
            }
        }
    }

    @Override
    public void onItemClick(HitRegion item, int x,
                            int y) {
        // compact runs before the superclass sees the click, so the held items are already moved
        // back when it handles index 0 in list mode.
        if (getMode() == getListMode() &&
                item.index == 0) {
            compact();
        }

        super.onItemClick(item, x, y);
        // The row handling below applies only in mode 0; the superclass has already processed the
        // click in every mode.
        if (getMode() != 0) {
            return;
        }

        int kind = item.index;
        int itemIndex = 0;
        if (kind != 0) {
            Item entry;
            switch (kind) {
                case 1001:
                    // Each row case records its stage and moves the cursor to the clicked index
                    // before opening a popup; 1003 returns early because it opens the popup with
                    // the output item directly.
                    stage = 1;
                    Scroller cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);

                    entry = spriteArray[0];
                    break;
                case 1002:
                    stage = 2;
                    cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    // The cursor's clickedIndex picks the cell, so it must be 0 to 5 for the
                    // six-entry gridItems.
                    entry = gridItems[item.cursor.clickedIndex];
                    break;
                case 1003:
                    stage = 3;
                    cursor = item.cursor;
                    updateCursor(cursor, cursor.clickedIndex);
                    itemMenu = BackgroundCacheLoader.showItemPopup(item, this, spriteArray[1]);
                    return;
                default:
                    return;
            }
            itemMenu = BackgroundCacheLoader.showItemPopup(item, this, entry);
        } else {
            // Index 0 is a submit: the filled cells are counted first because that count is
            // written before their ids.
            int slotIndex = 0;
            int count = 0;
            try {
                Item[] entries = gridItems;
                while (slotIndex < entries.length) {
                    if (entries[slotIndex] != null) count++;
                    slotIndex++;
                }
                if (spriteArray[0] != null && count != 0) {
                    // Send the selected entry followed by every non-empty slot.
                    Packet codec = new Packet((byte) -35);
                    codec.writeShort(
                            spriteArray[0].pos);
                    codec.writeInt(
                            spriteArray[0].id);
                    // count came from the same gridItems, so the ids written next match it in
                    // number, in cell order with empty cells skipped.
                    codec.writeShort(count);
                    while (true) {
                        Item[] slots = gridItems;
                        if (itemIndex >= slots.length) break;
                        Item entry2 = slots[itemIndex];
                        if (entry2 != null) {
                            codec.writeInt(entry2.id);
                        }

                        itemIndex++;
                    }

                    codec.send();
                    return;
                }

                // Reached when the input slot is empty or no cell is filled; the notice names the
                // same item template 353 that paint shows.
                GameData.getInstance().chat
                        .addMessage(Messages.NOTICE + GameData.getInstance().itemTemplates[353].name, -65536);
            } catch (Exception e) {
                // Any exception while building or sending is logged, and the click has no further
                // effect.
                Log.error(e);
            }
        }
    }

    @Override
    public void update() {
        super.update();
        if (getMode() == 0) {
            // While gridReady is false, the output is rebuilt on every update from a fresh copy of
            // the input; an empty input clears it.
            if (!gridReady) {
                Item[] sheets = this.spriteArray;
                if (sheets[0] == null) {
                    sheets[1] = null;
                } else {
                    sheets[1] = sheets[0].copy();
                    // keep the current code so it can be restored once the entries are rebuilt
                    byte code = this.spriteArray[1].state;
                    this.spriteArray[1].setState(0);
                    this.spriteArray[1].visible = true;
                    ItemOption[] entries = this.spriteArray[1].getEntries();
                    Vector vec = new Vector();
                    // Both tables have six entries and are indexed by the output item's id, so
                    // that id must be 0 to 5 or indexing throws.
                    String[] numArray1 = new String[]{"", "168,10,-1", "169,10,-1", "170,10,-1", "171,10,-1", "172,10,-1"};
                    String[] numArray2 = new String[]{"", "259,80,-1", "260,80,-1", "261,80,-1", "262,80,-1", "263,80,-1"};
                    boolean flag1 = false;
                    boolean flag2 = false;
                    // Example: holder group 53 with kept entries of types 2 then 7 gives
                    // numArray1[id], 254, the type-2 entry, the type-7 entry, 252, numArray2[id],
                    // then 165; group 63 would also add 286 after numArray2[id].
                    for (int i = 0; i < entries.length; ++i) {
                        // entries whose first value is 148 are dropped from the rebuilt list
                        if (entries[i].values[0] != 148) {
                            // flag1 makes the two extra options go in once, just before the first
                            // kept entry whose looked-up type is 2.
                            if (entries[i].lookupItem().type == 2 && !flag1) {
                                vec.add(new ItemOption(numArray1[this.spriteArray[1].id]));
                                vec.add(new ItemOption("254,10,-1"));
                                flag1 = true;
                            }

                            vec.add(entries[i]);
                            // flag2 lets the group-based extras go in only once: after the first
                            // type-6 entry of a group-40s holder, or after the first type-7 entry,
                            // which adds 252 and the numArray2 option only for group 50 and up and
                            // 286 only for group 60 and up.
                            if (!flag2) {
                                if (this.spriteArray[1].getHolder().group / 10 == 4 && entries[i].lookupItem().type == 6) {
                                    vec.add(new ItemOption("47,150,-1"));
                                    flag2 = true;
                                }

                                if (entries[i].lookupItem().type == 7) {
                                    if (this.spriteArray[1].getHolder().group / 10 >= 5) {
                                        vec.add(new ItemOption("252,5,-1"));
                                        vec.add(new ItemOption(numArray2[this.spriteArray[1].id]));
                                    }

                                    if (this.spriteArray[1].getHolder().group / 10 >= 6) {
                                        vec.add(new ItemOption("286,300,-1"));
                                    }

                                    flag2 = true;
                                }
                            }
                        }
                    }

                    // The closing option is appended after every kept entry, so it is always last
                    // in the rebuilt list.
                    vec.add(new ItemOption("165,0,-1"));
                    this.spriteArray[1].items = Item.build(vec);
                    // The saved state is restored only after the build, since it was forced to 0
                    // while the entries were read and replaced.
                    this.spriteArray[1].setState(code);
                }
            }

            // Every area is reset on each mode-0 update, whether or not the output was rebuilt.
            for (int i = 0; i < slots.length; ++i) {
                slots[i].reset();
            }
        } else {
            // Outside mode 0, the usable inventory list is repacked on every update instead.
            packUsableItems();
        }

        // The countdown is released on each update and dropped once it has expired, so later
        // updates skip it.
        if (countdown != null) {
            countdown.release();
            if (countdown.isExpired()) {
                countdown = null;
            }
        }

        // blinkTimer stops at 0, which ends the blinking notice in paint.
        if (blinkTimer > 0) {
            --blinkTimer;
        }

    }

    // Moves the entry held in the first key slot back into its own table, then moves every
    // non-null value entry into the manager's main table at the slot given by its pos.
    @Override
    public void compact () {
        super.compact();

        Item[] oldTable = spriteArray;

        if (oldTable[0] != null) {
            // The input goes back into the container looked up by its own label, not into the main
            // items table.
            Item[] values1 = Inventory.get().getContainer(spriteArray[0].label);
            Item[] values2 = spriteArray;
            Item first = values2[0];
            // Overwrites whatever sits at first.pos; the pos must be below that table's length
            // or this throws.
            values1[first.pos] = first;
            values2[0] = null;
        }

        for (int i = 0; i < gridItems.length; i++) {
            Item key = gridItems[i];
            if (key != null) {
                int newSlot1 = key.pos;
                Item[] values1 = Inventory.get().items;
                Item[] values2 = gridItems;
                // Each cell goes back to the main items table at its own pos, overwriting that
                // slot; clearing the cell afterwards means a second compact moves nothing.
                values1[newSlot1] = values2[i];
                values2[i] = null;
            }
        }
    }

    /*
     * Packs the bag's usable items into visibleItems and, after a flagged change, clears the
     * second item's slot.
     */
    @Override
    public void packUsableItems() {
        // Sized to all rows, so trailing slots stay null: 5 rows with 3 visible leave indices 3 and 4
        // null.
        visibleItems = new Item[Inventory.get().items.length];
        int count = 0;
        // Order is kept: count is both the number of items packed so far and the next free index,
        // so the n-th usable row lands at index n - 1.
        for (int row = 0; row < Inventory.get().items.length; row++) {
            // Only non-null visible rows are copied, packed to the front of the array
            if (Inventory.get().items[row] != null && Inventory.get().items[row].isUsable()) {
                visibleItems[count] = Inventory.get().items[row];
                count++;
            }
        }
    }

    @Override
    public void setMode(int index) {
        // The output slot is cleared after the superclass call; in mode 0, update then rebuilds it
        // from the input while gridReady is false.
        super.setMode(index);
        // The flag is reset here, so only one removal clears the slot each time the flag is set.
        if (dirty) {
            dirty = false;
            spriteArray[1] = null;
        }
    }
}
