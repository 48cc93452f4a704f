/*
 * Runs a panel that, in mode 0, manages three Scroller areas: an input slot (spriteArray[0]), a
 * six-cell grid (gridItems) and an output slot (spriteArray[1]). While gridReady is false, update
 * rebuilds the output each tick as a copy of the input with a rewritten option list, and paint
 * draws the slots, values derived from the input's holder id and a blinking hint. onItemClick maps
 * hit regions 1001–1003 from createItems to the slots and sends the input plus grid item ids when
 * region 0 is clicked. compact puts items back into the inventory, and in other modes update
 * repacks the usable bag items instead.
 */
package unnamed;

import java.util.Vector;

public class SheetTableCellPanel extends BackgroundCacheLoader
{
    public int  selectedIndex;
    public boolean visible;
    public ChoiceWidget selector;

    public int  itemCount;
    public Button   provider;

    public SheetTableCellPanel(final ScreenStack stack) {
        super(stack, new String[] { Texts.firstHeader,
                                      Texts.secondHeader });
        spriteArray =
            new Item[2];
        gridItems =
            new Item[6];

        // The local and the field name the same array, so writes through either fill this.slots.
        Scroller cells[] =
            this.slots = new Scroller[3];

        this.itemCount = 0;

        // slots[0] and slots[2] use the same constructor arguments apart from x (124 and 204),
        // while slots[1] is the area whose rows and columns paint walks to draw the six gridItems;
        // all three share the y of title height plus 20.
        cells[0] =
            new Scroller((byte) 1, 124, getTitleHeight() + 20, 30, 30, 30, 1, 1);
        this.slots[1] =
            new Scroller((byte) 1, 14, getTitleHeight() + 20, 64, 96, 32, 3, 2);
        this.slots[2] =
            new Scroller((byte) 1, 204, getTitleHeight() + 20, 30, 30, 30, 1, 1);

        // The button is created at width - 70, height - 33 and added at position 0 so it is drawn
        // and hit-tested with the panel.
        addComponent(this.provider = createButton(width - 70, height - 33, Texts.buttonLabel, this, 0, -8), 0);
    }

    /**
     * Clears the selection on every slot and then marks only the given cursor with n; paint treats
     * clickedIndex >= 0 as highlighted, so at most this one area shows a selection afterwards.
     */
    private void resetCells(final Scroller cursor, final int n) {
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i].clickedIndex = -1;
        }
        cursor.clickedIndex = n;
    }

    @Override
    public Vector createItems() {
        final Vector items = super.createItems();
        // Only mode 0 adds the slot regions; their indices 1001, 1002 and 1003 select the cases in
        // onItemClick for slots 0, 1 and 2.
        if (getMode() == 0) {
            // cell items are numbered from 1001
            for (int i = 0; i < this.slots.length; ++i) {
                items.addElement(this.slots[i].boundsAt(i + 1001, this));
            }
        }
        return items;
    }

    @Override
    public void paint(Canvas context) {
        // With no transition running, the titled background is drawn directly; during a transition
        // the superclass paint is used.
        if (getTransitionTicks() <= 0) {
            drawBackground(context, x, y, width, height, Assets.PANEL_TITLE, (byte) 2, flag);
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
                // The first value is the holder id's tens digit times 100; for example id 37 gives
                // 3 * 100 = 300 with a second value of 25000000, ids 50–59 give 500 and 30000000,
                // and ids 60–69 override it to 700 with 40000000.
                int firstValue = firstItem.getHolder().id / 10 * 100;
                int secondValue;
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
            Scroller firstGrid = slots[0];
            FrameRenderer.drawSlot(context, firstGrid.x, firstGrid.y, spriteArray[0],
                    firstGrid.clickedIndex >= 0, Assets.SLOT_LABEL);
            Scroller[] grids = slots;
            Scroller thirdGrid = grids[2];
            // The output slot takes its x from slots[2] but its y from slots[0]; both were built
            // with the same y, so this keeps the two slots level.
            FrameRenderer.drawSlot(context, thirdGrid.x, grids[0].y, spriteArray[1],
                    thirdGrid.clickedIndex >= 0, Assets.OUTPUT_SLOT_LABEL);
            // The x argument cycles through 170, 169 and 168, stepping once every three ticks,
            // which makes the region drawn at this spot shift back and forth.
            Assets.drawRegion(context, 95, 0,
                    170 - Game.getInstance().tickCount / 3 % 3,
                    getTitleHeight() + 25, 20);
            int hintTicks = blinkTimer;
            // Blinks: shown for 11 of every 14 ticks
            if (hintTicks > 0 && hintTicks % 14 > 2) {
                TextRenderer.drawString(TextRenderer.defaultFont, context,
                        Assets.COUNT_LABEL_PREFIX + GameData.getInstance().optionTemplates[164].name,
                        14, getTitleHeight() + 125, 0, -2560, -16777216);
            }
            beginCell(context, slots[1]);
            // cellIndex counts cells row by row, so it always equals columns * row + column and
            // the highlighted cell matches the gridItems entry drawn there.
            int cellIndex = 0;
            for (int row = 0; row < slots[1].rows; row++) {
                int column = 0;
                while (true) {
                    Scroller grid = slots[1];
                    int columns = grid.columns;
                    if (column >= columns) {
                        break;
                    }
                    int cellSize = grid.itemSize;
                    // Cell positions start at 0 for column and row, so placement on screen depends
                    // on the area opened by beginCell for slots[1].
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
                Scroller target = slots[2];
                short left = target.x;
                int cellSize = target.itemSize;
                // The indicator is centred on the output slot: its left edge plus half a cell in
                // each direction.
                indicator.draw(context, left + cellSize / 2, target.y + cellSize / 2);
            }
        }
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {

        // In list mode, clicking region 0 first returns the staged items to the inventory through
        // compact before the superclass handles the click.
        if (getMode() == getListMode() && item.index == 0) {
            compact();
        }

        super.onItemClick(item, x, y);

        if (getMode() == 0) {
            Item tile;
            switch (item.index) {
                case 0:
                    try {
                        // Count non-null tiles
                        int count = 0;
                        for (int i = 0; i < gridItems.length; i++) {
                            if (gridItems[i] != null) count++;
                        }
                        if (spriteArray[0] == null || count == 0) {
                            // Nothing to send: show a notice in red instead
                            GameData.getInstance().chat.addMessage(Messages.NOTICE
                                + GameData.getInstance().itemTemplates[567].name,
                                -65536);
                            return;
                        }
                        // The packet carries the input's pos and id, then the grid count, then
                        // each non-null grid id in array order, so the count written always
                        // matches the number of ids that follow.
                        Packet packet = new Packet((byte) -35);
                        packet.writeValue(spriteArray[0].pos);
                        packet.writeInt(spriteArray[0].id);
                        packet.writeValue(count);
                        for (int i = 0; i < gridItems.length; i++) {
                            Item t = gridItems[i];
                            if (t != null) {
                                packet.writeInt(t.id);
                            }
                        }
                        packet.send();
                        return;
                    } catch (Exception ex) {
                        // Any exception while building or sending is logged and the click ends
                        // without further action.
                        Log.error(ex);
                        return;
                    }
                case 1001:
                    // stage records which slot area was clicked last; the popup is then opened for
                    // the item in that slot, which may be null.
                    stage = 1;
                    updateCursor(item.cursor, item.cursor.clickedIndex);
                    tile = spriteArray[0];
                    break;
                case 1002:
                    stage = 2;
                    updateCursor(item.cursor, item.cursor.clickedIndex);
                    tile = gridItems[item.cursor.clickedIndex];
                    break;
                case 1003:
                    stage = 3;
                    updateCursor(item.cursor, item.cursor.clickedIndex);
                    itemMenu = BackgroundCacheLoader.showItemPopup(
                        item, this, spriteArray[1]);
                    // Loads with spriteArray[1] and returns directly, skipping the shared load below.
                    return;
                default:
                    return;
            }
            itemMenu = BackgroundCacheLoader.showItemPopup(item, this, tile);
            return;
        }
    }

    @Override
    public void update() {
        super.update();
        if (getMode() == 0) {
            // The output is rebuilt every tick as long as gridReady stays false, so it always
            // reflects the current input.
            if (gridReady == false) {
                Item[] cells = spriteArray;
                if (cells[0] == null) {
                    cells[1] = null;
                } else {
                    cells[1] = cells[0].copy();
                    // The output's state is saved and zeroed while its option list is rebuilt,
                    // then restored afterwards.
                    byte b = spriteArray[1].state;
                    spriteArray[1].setState(0);
                    spriteArray[1].visible = true;
                    ItemOption[] entries = spriteArray[1].getEntries();
                    Vector<ItemOption> vector = new Vector<ItemOption>();
                    String[] strings = null;
                    String string = null;
                    // The holder's kind picks the first inserted option; the other three inserted
                    // options are the same for kinds 0, 4 and 3.
                    if (spriteArray[1].getHolder().kind == 0) {
                        string = "256,4,-1";
                        strings = new String[] { string, "173,20,-1",
                                "253,2000,-1", "164,0,-1" };
                    } else if (spriteArray[1].getHolder().kind == 4) {
                        string = "257,4,-1";
                        strings = new String[] { string, "173,20,-1",
                                "253,2000,-1", "164,0,-1" };
                    } else if (spriteArray[1].getHolder().kind == 3) {
                        string = "258,25,-1";
                        strings = new String[] { string, "173,20,-1",
                                "253,2000,-1", "164,0,-1" };
                    }
                    boolean bool = false;
                    boolean bool_1_ = false;
                    for (int i = 0; i < entries.length; i++) {
                        // Entries whose first value is 148 are dropped from the output list.
                        if (entries[i].values[0] != 148) {
                            // The two leading options are inserted only once, just before the
                            // first entry whose item type is 2.
                            if (entries[i].lookupItem().type == 2
                                    && !bool) {
                                vector.add(new ItemOption(strings[0]));
                                vector.add(new ItemOption(strings[1]));
                                bool = true;
                            }
                            vector.add(entries[i]);
                            // Only one type-dependent insertion happens: once a type-6 entry in
                            // group 40–49 or a type-7 entry has been handled, bool_1_ blocks any
                            // later one.
                            if (!bool_1_) {
                                if (spriteArray[1].getHolder().group / 10 == 4
                                        && entries[i].lookupItem().type == 6) {
                                    vector.add(new ItemOption("42,20,-1"));
                                    bool_1_ = true;
                                }
                                if (entries[i].lookupItem().type == 7) {
                                    // For a type-7 entry, group 57 gives 57 / 10 = 5, which adds
                                    // strings[2] but does not call fillEntries; groups of 60 and
                                    // above do both.
                                    if (spriteArray[1].getHolder().group / 10 >= 5)
                                        vector.add(new ItemOption(strings[2]));
                                    if (spriteArray[1].getHolder().group / 10 >= 6)
                                        spriteArray[1].fillEntries(vector);
                                    bool_1_ = true;
                                }
                            }
                        }
                    }
                    // This closing option is appended last, after every kept entry.
                    vector.add(new ItemOption(strings[3]));
                    spriteArray[1].items = Item.build(vector);
                    spriteArray[1].setState(b);
                }
            }
            // Slot areas are reset on every mode-0 tick, after the output has been rebuilt.
            for (int i = 0; i < slots.length; i++)
                slots[i].reset();
        } else
            packUsableItems();
        if (countdown != null) {
            // The countdown is released each tick and dropped once it reports expiry, so a null
            // countdown means none is running.
            countdown.release();
            if (countdown.isExpired())
                countdown = null;
        }
        // blinkTimer counts down to 0 and stops there; paint shows the hint only while it is above
        // 0.
        if (blinkTimer > 0)
            blinkTimer--;
    }

    @Override
    public void compact() {

        // The superclass runs first, then the input and grid items are written back to the
        // inventory at their own pos.
        super.compact();

        Item[] source = spriteArray;

        // Move the first slot's node into the bucket chosen for its key.
        if (source[0] != null) {
            Item[] n = Inventory.get().getContainer(spriteArray[0].label);
            Item current = spriteArray[0];
            n[current.pos] = current;
            // Clearing the slot after writing it back keeps the item from being held by both the
            // panel and the container.
            spriteArray[0] = null;
        }

        // Move every remaining target node into the shared table at its index.
        for (int i = 0; i < gridItems.length; ++i) {
            Item current = gridItems[i];
            if (current == null) {
                continue;
            }

            int index = current.pos;
            Item[] entries = Inventory.get().items;
            entries[index] = gridItems[i];
            gridItems[i] = null;
        }
    }

    /** Copies the non-null, usable items of the bag to the front of {@code visibleItems}. */
    @Override
    public void packUsableItems() {
        // The array matches the bag's length, so it can never overflow; for example a bag of [A
        // usable, null, B unusable, C usable] gives [A, C, null, null].
        visibleItems = new Item[Inventory.get().items.length];
        int cellOffset = 0;
        for (int i = 0; i < Inventory.get().items.length; i++) {
            if (Inventory.get().items[i] != null && Inventory.get().items[i].isUsable()) {
                visibleItems[cellOffset] = Inventory.get().items[i];
                cellOffset++;
            }
        }
    }

    @Override
    public void setMode(int n) {
        super.setMode(n);

        // Any switch to a mode other than 0 clears dirty; switching to mode 0 leaves it as it was.
        if (n != 0 && dirty) {
            dirty = false;
        }
    }
}
