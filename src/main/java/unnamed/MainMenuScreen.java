package unnamed;

import java.util.Vector;

/**
 * Four dialogs under one name, told apart by what their constructor or caller set: the quantity
 * chooser (screenData: -, +, max and confirm open the target with the count), the sprite grid (slot:
 * 1001 shows the chosen sprite's info), the single-choice list (args: a picked row is confirmed four
 * ticks later and posted to the stack) and the two-option choice (titleLabel: OK sends -26 with the
 * page index and the choice).
 */
public class MainMenuScreen extends BackgroundCacheLoader {
    public ScreenData screenData;
    public Button countField;


     public MainMenuScreen(ScreenStack context, ScreenData screenData) {
        mode = 2;
        this.context = context;
        this.screenData = screenData;
        this.flag = false;
        setSize(190, 120);
        countField = createButton(54, 43, 60, "", this, 2);
        this.countField.setText("1");
        // Ids 1001 to 1003 select the decrement, increment and set-to-limit cases in handleItem.
        addButton(119, 46, "-", this, 1001, 58);
        addButton(140, 46, "+", this, 1002, 57);
        addButton(161, 46, "Max", this, 1003, 244);
        // Action id 1004 sends clicks on this buffer to the confirm case in handleItem.
        Button confirmButton = addButton(Resources.topBufferSource, 1004);
        confirmButton.applyCode(-8);
        confirmButton.setPosition(confirmButton.x - 27, confirmButton.y);
        Button cancelButton = addButton(Resources.lowerBufferSource, -7);
        cancelButton.applyCode(-8);
        cancelButton.setPosition(cancelButton.x + 40, cancelButton.y);
    }

    public Vector<HitRegion> getItems() {
        super.createItems();
        // Always returns exactly one item for this screen; the list from super is not used.
        Vector<HitRegion> vector = new Vector<>();
        vector.addElement(new HitRegion(0, 0, 0, this.width, this.height, null, this));
        return vector;
    }

    public void handleItem(HitRegion item, int i, int i2) {
        switch (item.index) {
            case 1001:
                // Decrement with a floor of 1: a count of 1 gives 0, which is replaced by 1.
                int count = this.countField.getValue() - 1;
                this.countField.setCount(count > 0 ? count : 1);
                return;
            case 1002:
                // Increment capped at the limit. A count already above the limit is pulled back to
                // it; for example, limit 5 and count 7 give 5.
                if (this.countField.getValue() < this.screenData.getLimit()) {
                    this.countField.setCount(this.countField.getValue() + 1);
                    return;
                } else {
                    this.countField.setCount(this.screenData.getLimit());
                    return;
                }
            case 1003:
                this.countField.setCount(this.screenData.getLimit());
                return;
            case 1004:
                try {
                    // Opens the target only while the count lies within 0..limit inclusive; any
                    // other count pushes invalidCountMessage instead. Any exception is reported and the
                    // click is dropped.
                    if (this.countField.getValue() >= 0 && this.countField.getValue() <= this.screenData.getLimit()) {
                        close();
                        ScreenManager.openScreen(this.screenData, this.countField.getValue());
                        return;
                    } else {
                        ScreenManager.getScreenStack().showMessage(Resources.invalidCountMessage, -65536);
                        return;
                    }
                } catch (Exception e) {
                    Log.error(e);
                    return;
                }
            default:
                return;
        }
    }

    public void onEvent(int i, Object obj) {
    }

    @Override
    public void paint(Canvas canvas) {
        if (screenData == null) {
            paintOthers(canvas);
            return;
        }
        drawPanel(canvas, 0, 0, this.width, this.height, 80, 55, 56);
        TextRenderer.drawText(TextRenderer.titleFont, canvas, Resources.titleText, 9, 20, 0, -1, -16777216);
        TextRenderer.drawText(TextRenderer.defaultFont, canvas, Resources.countText, 9, 55, 0, -10831436, -16777216);
        // the field and the buttons over the chooser
        paintComponents(canvas);
    }

    @Override
    public void update() {
        if (args != null) {
            onUpdate();
        }
    }

    public void notify(int i, Object obj, HitRegion source) {
    }


    public Scroller slot;

    @Override
    public Vector createItems() {
        if (slot == null) {
            return args != null ? buildItems() : screenData != null ? getItems() : optionItems();
        }
        super.createItems();
        Vector v = new Vector();
        v.addElement(slot.boundsAt(1001, this));
        v.addElement(new HitRegion(0,0,0,width, height,null,this));
        return v;
    }

    public void onAction(HitRegion item2, int keyCode, int arraySize) {
        switch (item2.index) {
            case 1001:
                // Picks the sprite at the owner's selected index, the same row-major index that
                // onDraw uses.
                tooltip = ItemUi.showInfo(item2, this, Screens.getInstance().sprites[item2.cursor.clickedIndex]);
                break;
            case 1002:
                this.close();
        }

    }
    public void onDraw(Canvas c) {
        drawFrame(c, 0, 0, this.width, this.height, 80, 55, 56);
        TextRenderer.drawText(TextRenderer.defaultFont, c, Texts.spritesTitle, 10, 25, 0, -1, -16777216);
        this.beginCell(c, this.slot);

        for(int i = 0; i < this.slot.itemCount; ++i) {
            for(int j = 0; j < this.slot.columns; ++j) {
                if(this.slot.isItemVisible(j)) {
                    // cellSize is used as both width and height, so the cells are square.
                    int w = this.slot.itemSize;
                    int h = this.slot.columns * i;
                    // Row-major index: with columns 4, row 2 and column 1 this reads
                    // sprites[9]. The selection test below uses the same formula.
                    Item sprite = Screens.getInstance().sprites[h + j];
                    // true for the cell at the selected index
                    ItemUi.drawSlot(c, j * w, i * w, sprite, this.slot.columns * i + j == this.slot.clickedIndex, 54);
                }
            }
        }

        this.endCell(c);
    }


    public void onMessage(int type, Object message, HitRegion input) {
    }

    @Override
    public void onShow() {
        if (slot == null) {
            return;
        }
        this.slot.reset();
    }

  /**
   * The list item that was picked and waits for the cooldown to end.
   */
  public HitRegion bounds;

  /**
   * Update ticks left before the picked row is confirmed; input is ignored meanwhile.
   */
  public int remaining;

  /**
   * Holds the row labels and receives the chosen index.
   */
  public ArgumentHolder args;

  /**
   * Layout mode used for the frame and the row labels.
   */
  public byte mode;

  /**
   * Whether confirming a row posts the result events.
   */
  public boolean active;

  /**
   * The list of rows shown inside the dialog.
   */
  public Scroller renderer;

  /**
   * Class Constructor.
   *
   * @param parent Holds the row labels and receives the result.
   * @param stack  Receives the posted events.
   * @param delay  Not used.
   * @param active Not used.
   */
  public MainMenuScreen(final ArgumentHolder parent, final ScreenStack stack,
                        final byte delay, boolean active) {
    this.context = stack;
    this.args = parent;

    // The size must be set before the list is built, because the list geometry uses it: 200 - 6 =
    // 194 wide and 200 - 62 = 138 high.
    this.setSize(200, 200);

    this.mode = (byte) 0x00;

    this.active = true;

    // One row per label, laid out inside the dialog frame.
    this.renderer =
      new Scroller((byte) 0x01,
        0x03, 0x1D, this.width - 0x06,
        this.height - 0x3E, 0x23, this.args.labels.length);
  }

  /**
   * Adds a touch area covering the list to the items of the dialog.
   */
  public Vector buildItems() {
    Vector items = super.createItems();

    Scroller list = this.renderer;
    items.addElement(
      new HitRegion(-1001, list.x, list.y,
        list.x + list.width,
        list.y + list.height,
        list, this));

    return items;
  }

  /**
   * Handles a touch on one of the items.
   *
   * @param item The touched item.
   */
  public void onItem(final HitRegion item, final int x, final int y) {
    // Input is ignored while a pick is pending.
    if (0 >= this.remaining) {
      try {
        final int action = item.index;

        // -1001 is the id given to the list touch area in buildItems and -1000 closes the dialog;
        // every other id goes to the base dialog.
        if (action != -1001) {
          if (action == -1000) {
            // Close the dialog and post the current result.
            this.context.postEvent(-7, this, this);
            // This posts the same two events in the same order as a confirmed pick, but it does
            // not check the active flag.
            ScreenStack target = this.context;
            ArgumentHolder holder = this.args;
            target.postEvent(holder.id, holder, this);
            return;
          }
          super.onItemClick(item, x, y);
        } else if (item.cursor.clickedIndex >= 0) {
          // A row was picked; it is confirmed once the cooldown ends.
          this.remaining = 4;
          this.bounds = item;
        }
      } catch (final Exception e) {
        // Failures while handling a touch are ignored.
      }
    }
  }

  /**
   * Draws the frame, the rows of the list and the buttons.
   *
   * @param graphics
   */
  public void paintList(final Canvas graphics) {
    this.drawBackground(graphics, 0, 0, this.width, this.height,
        this.name, this.mode, this.flag);
    this.beginCell(graphics, this.renderer);

    for (int i = 0; i < this.args.labels.length; i++) {
      // Highlight the selected row.
      if (i == this.renderer.clickedIndex) {
        graphics.setColor(0x006D767A);
        Scroller list = this.renderer;
        int rowHeight = list.itemSize;
        // The highlight leaves a 2-pixel gap at the top of each row; with a row height of 35, row
        // 2 fills y 72 to 105.
        graphics.fillRect(0.0F, i * rowHeight + 2, list.width, rowHeight - 2);
      }
      byte layout = this.mode;
      TextRenderer font;
      String label;
      int textX;
      int textY;
      int anchor;
      // Only modes 2 and 0 draw labels; any other mode draws only the highlight and the
      // separators.
      if (layout == 2) {
        Scroller list = this.renderer;
        int rowHeight;
        int rowTop;
        // A pressed row is drawn one pixel lower and further right.
        if (i == list.pressedIndex) {
          font = TextRenderer.defaultFont;
          label = this.args.labels[i];
          // Mode 2 centres the label on half the dialog width, which is 100 for a width of 200.
          textX = this.width / 2 + 1;
          rowHeight = list.itemSize;
          rowTop = i * rowHeight + 1;
        } else {
          font = TextRenderer.defaultFont;
          label = this.args.labels[i];
          textX = this.width / 2;
          rowHeight = list.itemSize;
          rowTop = i * rowHeight;
        }
        textY = rowTop + rowHeight / 2;
        anchor = 2;
        TextRenderer.drawString(font, graphics, label, textX, textY, anchor, -1);
      } else if (layout == 0) {
        Scroller list = this.renderer;
        int rowHeight;
        int rowTop;
        if (i == list.pressedIndex) {
          font = TextRenderer.defaultFont;
          label = this.args.labels[i];
          textX = 21;
          rowHeight = list.itemSize;
          rowTop = i * rowHeight + 1;
        } else {
          font = TextRenderer.defaultFont;
          label = this.args.labels[i];
          textX = 20;
          rowHeight = list.itemSize;
          rowTop = i * rowHeight;
        }
        textY = rowTop + rowHeight / 2;
        anchor = 0;
        TextRenderer.drawString(font, graphics, label, textX, textY, anchor, -1);
      }

      // Two-tone separator line below the row.
      graphics.setColor(0x0018333F);
      Scroller list = this.renderer;
      int rowHeight = list.itemSize;
      // The separators are inset 15 pixels on each side and sit on the row's bottom edge and the
      // pixel below it.
      graphics.fillRect(15.0F, i * rowHeight + rowHeight, list.width - 30, 1);
      graphics.setColor(0x006D767A);
      graphics.fillRect(15.0F, i * rowHeight + rowHeight + 1, list.width - 30, 1);
    }
    this.endCell(graphics);
  }

  /**
   * Advances the list and confirms a pending pick once the cooldown ends.
   */
  public void onUpdate() {
    this.renderer.tick();
    final int msgCode = this.remaining;
    if (0 < msgCode) {
      // The decrement comes before the check, so a pick that sets 4 is confirmed on the fourth
      // update.
      this.remaining -= 1;

      // The stored index is read from the list at this tick, not at the moment of the pick.
      if (0 == this.remaining) {
        // Hand the picked index to the holder.
        args.selectedIndex = bounds.cursor.clickedIndex;

        if (this.active) {
          context.postEvent(-7, this, this);
          context.postEvent(args.id, args, this);
        }

        this.bounds = null;
      }
    }
  }

  /**
   * Events sent to this dialog are ignored.
   */
  @Override
  public void onEvent(int code, Object msg, HitRegion canvas) {}

    public int pageIndex; public Label titleLabel;
    public MainMenuScreen(ScreenStack ctx, int index) {
        pageIndex = index; kind = 2; context = ctx; flag = false;
        setSize(190, 137);
        Label label = titleLabel = new Label(1000, 0);
        createLabelInfo(20, 45, Resources.labels[0], this, label);
        createLabelInfo(20, 70, Resources.labels[1], this, titleLabel);
        addButton((width / 2) - 25, height - 35, Texts.okLabel, this, 1001, -8);
    }
    public Vector optionItems() {
        super.createItems(); Vector<HitRegion> objects = new Vector<HitRegion>();
        // A single item spans the whole screen, so any tap on it carries itemAction.
        objects.addElement(new HitRegion(0, 0, 0, width, height, null, this));
        return objects;
    }
    public void onItemSelected(HitRegion item, int x, int y) {
        int action = item.index;
        // 1001 saves the settings before closing, 1002 only closes
        if (action != 1001) {
            if (action == 1002) {
                close();
            }
        } else {
            try {
                Packet codec = Packet.create((byte) -26);
                // The write order, page index first and then the flag, fixes the message layout.
                codec.writeInt(pageIndex);
                // Only a state of exactly 1 is sent as true; any other state sends false.
                codec.writeBoolean(titleLabel.state == 1);
                codec.flush();
            } catch (Exception e) { }
            // Runs even when building or flushing the message throws, because the exception is
            // caught above.
            close();
        }
    }
    public void onPaint(Canvas graphics) {
        drawPanel(graphics, 0, 0, width, height, 80, 55, 56);
        TextRenderer.drawText(TextRenderer.titleFont, graphics, Resources.choiceTitle, 15,
                30, 0, -1, -16777216);
    }
    public void onHide() { }
    public void onCommand(int i, Object object, HitRegion source) { }

    /** Paints the forms other than the chooser, then their controls. */
    public void paintOthers(Canvas g) {
        if (slot != null) {
            onDraw(g);
        } else if (args != null) {
            paintList(g);
        } else {
            onPaint(g);
        }
        // the buttons and option rows over the dialog
        paintComponents(g);
    }

    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (screenData != null) {
            handleItem(item, x, y);
        } else if (slot != null) {
            onAction(item, x, y);
        } else if (args != null) {
            onItem(item, x, y);
        } else {
            onItemSelected(item, x, y);
        }
    }

    /** The sprite grid's form: its fields are set by the caller. */
    public MainMenuScreen() {
    }
}
