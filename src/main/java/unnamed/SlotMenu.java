/*
 * The feed panel: a main item (slot 1001) and a 2 by 3 grid of materials (1002); 2002 moves the
 * bag's item-160 stacks into the grid, 0 sends packet 106; adds one item per slot when mode is 0.
 */
package unnamed;

import java.util.Vector;

public class SlotMenu extends BackgroundCacheLoader {

  // Clears the remembered index of every slot and moves the cursor to the given index.
  private void resetCursor(Scroller cursor, int index) {
    for (int i = 0; i < slots.length; i++) {
      slots[i].clickedIndex = -1;
    }
    cursor.clickedIndex = index;
  }

  @Override
  public Vector createItems() {
    Vector items = super.createItems();
    if (getMode() == 0) {
      for (int i = 0; i < slots.length; i++) {
        // Item ids start at 1001, so slot 0 gets 1001.
        items.addElement(slots[i].boundsAt(i + 1001, this));
      }
    }
    return items;
  }

    // Menu screen with two slots, two buttons, a paged grid and two labels.
    public SlotMenu(ScreenStack context)
    {
        super(context, new String[]{Texts.rows[2],
                Texts.labels});

        // Each array holds exactly the two entries assigned below.
        this.slots = new Scroller[2];
        this.statLabels = new Button[2];
        this.index = 0;

        // Both slots share the top edge getTitleHeight() + 20.
        this.slots[0] = new Scroller((byte) 1, 124,
                getTitleHeight() + 20, 30, 30, 30, 1, 1);
        this.slots[1] = new Scroller((byte) 1, 14,
                getTitleHeight() + 20, 64, 96, 32, 3, 2);
        /*
         * Six entries, each null until assigned.
         */
        this.gridItems = new Item[6];

        this.actionButton = createButton(width - 70, height - 33, Texts.leftCaption,
                this, 0, -8);
        this.addComponent(this.actionButton, 0);

        this.fillButton = createButton(139, height - 33, Texts.caption,
                this, 2002, -8);
        this.addComponent(this.fillButton, 0);

        ChoiceModel args = new ChoiceModel(2000, Texts.headers);

        // The item count comes from args, so the grid is sized to whatever Arguments built.
        this.headerChoice = addChoice(14, this.height - 32, 120,
                args.items.length, args, this, 1);
        this.headerChoice.open(0);

        this.addComponent(this.headerChoice, 0);

        this.label = new Label(0);

        // Both labels share the one Label instance above; the second sits 20 below the first.
        this.statLabels[0] = createLabelInfo(89, getTitleHeight() + 77, "",
                this, this.label);
        this.statLabels[1] = createLabelInfo(89, getTitleHeight() + 97, "",
                this, this.label);

        this.addComponent(this.statLabels[0], 0);
        this.addComponent(this.statLabels[1], 0);

    }

  @Override
  public void paint(Canvas canvas)
  {
    if (getTransitionTicks() <= 0) {
      drawBackground(canvas, x, y, width, height, Assets.PANEL_TITLE, (byte)2, flag);
    } else {
      super.paint(canvas);
    }
    if (getMode() == 0) {
      TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.topLabel, 14, getTitleHeight() + 9, 0, -10831436, -16777216);
      if (spriteArray[0] != null) {
        TextRenderer.drawString(TextRenderer.defaultFont, canvas, Texts.resultLabel, 89, getTitleHeight() + 65, 0, -10831436, -16777216);
      }
      Scroller outputSlot = slots[0];
      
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
          Scroller grid = slots[1];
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
        Scroller anchor = slots[0];
        short slotX = anchor.x;
        int size = anchor.itemSize;
        // Centres on the output slot using integer division. A size of 36 gives an offset of 18.
        dragged.draw(canvas, slotX + size / 2, anchor.y + size / 2);
      }
    }
  }

    @Override
    public void onItemClick(HitRegion item, int first, int second) {
        // Gives the items back before the base handler runs, for an id-0 item in the list mode.
        if (getMode() == getListMode() && item.index == 0) {
            compact();
        }
        super.onItemClick(item, first, second);
        // Only acts when the state is 0 after the base class has handled the event.
        if (getMode() == 0) {
            int code = item.index;
            int index = 0;
            boolean wantActive = true;
            if (code != 0) {
                if (code == 1001) {
                    this.stage = 1;
                    Scroller cursor = item.cursor;
                    resetCursor(cursor, cursor.clickedIndex);
                    this.itemMenu = BackgroundCacheLoader.showItemPopup(item, this, this.spriteArray[0]);
                    // The route call has already run with this slot, even when it is null.
                    if (this.spriteArray[0] == null) {
                        setMode(2);
                        GameData.getInstance().chat.addMessage(Messages.noTarget, -1);
                        return;
                    }
                } else if (code == 1002) {
                    this.stage = 2;
                    Scroller cursor2 = item.cursor;
                    resetCursor(cursor2, cursor2.clickedIndex);
                    this.itemMenu = BackgroundCacheLoader.showItemPopup(item, this, this.gridItems[item.cursor.clickedIndex]);
                } else if (code == 2002) {
                    // A nonzero player id switches the search to inactive items with id 160.
                    if (Player.getSelf().id != 0) {
                        wantActive = false;
                    }
                    // move matching inventory items into the first free buffer slot
                    for (int i2 = 0; i2 < Inventory.get().items.length; i2++) {
                        if (!(Inventory.get().items[i2] == null
                                || Inventory.get().items[i2].id != 160
                                || Inventory.get().items[i2].bound != wantActive)) {
                            // Takes the first null buffer slot; when the buffer is full, the item
                            // stays in the inventory.
                            int i3 = 0;
                            while (true) {
                                Item[] pool = this.gridItems;
                                if (i3 >= pool.length) {
                                    break;
                                } else if (pool[i3] == null) {
                                    pool[i3] = Inventory.get().items[i2];
                                    Inventory.get().items[i2] = null;
                                    break;
                                } else {
                                    i3++;
                                }
                            }
                        }
                    }
                }
            } else {
                int scanned = 0;
                int count = 0;
                try {
                    while (true) {
                        Item[] pool2 = this.gridItems;
                        if (scanned >= pool2.length) {
                            break;
                        }
                        if (pool2[scanned] != null) {
                            count++;
                        }
                        scanned++;
                    }
                    Item selected = this.spriteArray[0];
                    if (selected == null || count == 0) {
                        GameData.getInstance().chat.addMessage(Messages.emptySelection, -65536);
                        return;
                    }
                    ItemOption entry = selected.getEntries()[label.state];
                    // Stops without sending when entry values[1] has reached its capacity.
                    if (entry.values[1] >= entry.getExtra()) {
                        GameData.getInstance().chat.addMessage(Messages.limitReached, -2560);
                        return;
                    }
                    Packet packet = new Packet((byte) 106);
                    packet.writeInt(label.state);
                    packet.writeInt(this.spriteArray[0].pos);
                    packet.writeInt(this.spriteArray[0].id);
                    // The count goes out before the keys and must equal the number of keys written
                    // below. Both loops skip the same null entries, so the buffer must not change
                    // between them.
                    packet.writeInt(count);
                    while (true) {
                        Item[] pool3 = this.gridItems;
                        if (index < pool3.length) {
                            Item sprite = pool3[index];
                            if (sprite != null) {
                                packet.writeInt(sprite.id);
                            }
                            index++;
                        } else {
                            packet.send();
                            return;
                        }
                    }
                } catch (Exception e) {
                    Log.error(e);
                }
            }
        }
    }

    @Override
    public void update() {
        super.update();

        int slot;
        if (this.getMode() == 0) {
            int total = 0;
            int i = 0;

            // Null tiles are skipped, so an empty grid gives a total of zero.
            for (Item[] tiles = this.gridItems; i < tiles.length; ++i) {
                Item tile = tiles[i];
                if (tile != null) {
                    total += tile.getQuantity();
                }
            }

            Item singleton = this.spriteArray[0];
            if (singleton != null) {
                ItemOption[] sprites = singleton.getEntries();

                // Each row takes its value from the held tile's sprite, weighted by the total when chosen
                for (slot = 0; slot < this.statLabels.length; ++slot) {
                    Button sprite = this.statLabels[slot];
                    sprite.hidden = false;
                    // The held tile's sprite array must be at least as long as statLabels, since
                    // it is indexed by the same slot.
                    sprite.label = sprite.state == 1 ? sprites[slot].formatValue(total) : sprites[slot].formatValue(0);
                }
            } else {
                for (slot = 0; slot < this.statLabels.length; ++slot) {
                    this.statLabels[slot].hidden = true;
                }
            }

            for (slot = 0; slot < this.slots.length; ++slot) {
                this.slots[slot].reset();
            }
        } else {
            this.packUsableItems();
        }

        Indicator cell = this.indicator;
        if (cell != null) {
            cell.update();
            // The cache is dropped only if the cell is finished after release.
            if (this.indicator.isFinished()) {
                this.indicator = null;
            }
        }

        // The pending count falls by one per update and stops at zero.
        slot = this.blinkTimer;
        if (slot > 0) {
            this.blinkTimer = slot - 1;
        }

    }

    @Override
    public void compact() {
        // Base compaction runs before any entry is moved.
        super.compact();
        int i=0;
        // the first primary entry goes into the table of its group
        if (spriteArray[0] != null) {
            Item[] target = Inventory.get().getContainer(spriteArray[0].label);
            Item entry = spriteArray[0];
            target[entry.pos] = entry;
            spriteArray[0] = null;
        }
        // every secondary entry is moved into the shared table at its own index
        for (; i<gridItems.length; i++) {
            Item entry = gridItems[i];
            if (entry != null) {
                int index = entry.pos;
                Item[] shared = Inventory.get().items;
                shared[index] = gridItems[i];
                // Cleared so repeat calls skip it; any entry already in that shared slot is
                // overwritten.
                gridItems[i] = null;
            }
        }
    }

    // Copies the non-null, ready entries of the source into a new array of the
    // source's length; unused slots at the end stay null.
    @Override
    public void packUsableItems() {
        // Filled slots pack to the front in their order; the tail stays null.
        visibleItems = new Item[Inventory.get().items.length];
        // Count is local and not kept; the first null slot in visibleItems marks the end of the
        // entries.
        int count = 0;
        
        for (int index = 0; index < Inventory.get().items.length; index++) {
            if (Inventory.get().items[index] != null && Inventory.get().items[index].isUsable()) {
                // Keeps source order and stores the same objects, not copies.
                visibleItems[count] = Inventory.get().items[index];
                count++;
            }
        }
        
    }
    @Override
    public void setMode(int i) {
        super.setMode(i);
        // Index 0 keeps whatever dirty flag super left.
        if (i != 0 && dirty) {
            dirty = false;
        }
    }

  /** The two value rows (check labels of one group), the two buttons, the chooser and the rows' group. */
  public Button[] statLabels;
  public int index;
  public Button actionButton, fillButton;
  public ChoiceWidget headerChoice;
  public Label label;
}
