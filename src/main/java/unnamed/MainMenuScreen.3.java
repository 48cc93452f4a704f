package unnamed;

import java.util.Vector;

public class MainMenuScreen extends Dialog {
  /**
   * The list item that was picked and waits for the cooldown to end.
   */
  public Bounds bounds;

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
  public ProgressRenderer renderer;

  /**
   * Class Constructor.
   *
   * @param parent Holds the row labels and receives the result.
   * @param stack  Receives the posted events.
   * @param delay  Not used.
   * @param active Not used.
   */
  public MainMenuScreen(final ArgumentHolder parent, final ComponentStack stack,
                        final byte delay, boolean active) {
    this.stack = stack;
    this.args = parent;

    // The size must be set before the list is built, because the list geometry uses it: 200 - 6 =
    // 194 wide and 200 - 62 = 138 high.
    this.setSize(200, 200);

    this.mode = (byte) 0x00;

    this.active = true;

    // One row per label, laid out inside the dialog frame.
    this.renderer =
      new ProgressRenderer((byte) 0x01,
        0x03, 0x1D, this.width - 0x06,
        this.height - 0x3E, 0x23, this.args.labels.length);
  }

  /**
   * Adds a touch area covering the list to the items of the dialog.
   */
  @Override
  public Vector buildItems() {
    Vector items = super.buildItems();

    ProgressRenderer list = this.renderer;
    items.addElement(
      new Bounds(-1001, list.x, list.y,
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
  @Override
  public void onItem(final Bounds item, final int x, final int y) {
    // Input is ignored while a pick is pending.
    if (0 >= this.remaining) {
      try {
        final int action = item.id;

        // -1001 is the id given to the list touch area in buildItems and -1000 closes the dialog;
        // every other id goes to the base dialog.
        if (action != -1001) {
          if (action == -1000) {
            // Close the dialog and post the current result.
            this.stack.postEvent(-7, this, this);
            // This posts the same two events in the same order as a confirmed pick, but it does
            // not check the active flag.
            ComponentStack target = this.stack;
            ArgumentHolder holder = this.args;
            target.postEvent(holder.eventCode, holder, this);
            return;
          }
          super.onItem(item, x, y);
        } else if (item.target.selectedIndex >= 0) {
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
  @Override
  public void onDraw(final Painter graphics) {
    this.drawFrame(graphics, this.x, this.y, this.width, this.height,
        Theme.frame, this.mode, this.title);
    this.clipTo(graphics, this.renderer);

    for (int i = 0; i < this.args.labels.length; i++) {
      // Highlight the selected row.
      if (i == this.renderer.selectedIndex) {
        graphics.setColor(0x006D767A);
        ProgressRenderer list = this.renderer;
        int rowHeight = list.rowHeight;
        // The highlight leaves a 2-pixel gap at the top of each row; with a row height of 35, row
        // 2 fills y 72 to 105.
        graphics.fillRect(0.0F, i * rowHeight + 2, list.width, rowHeight - 2);
      }
      byte layout = this.mode;
      TextLayout font;
      String label;
      int textX;
      int textY;
      int anchor;
      // Only modes 2 and 0 draw labels; any other mode draws only the highlight and the
      // separators.
      if (layout == 2) {
        ProgressRenderer list = this.renderer;
        int rowHeight;
        int rowTop;
        // A pressed row is drawn one pixel lower and further right.
        if (i == list.pressedIndex) {
          font = TextLayout.standard;
          label = this.args.labels[i];
          // Mode 2 centres the label on half the dialog width, which is 100 for a width of 200.
          textX = this.width / 2 + 1;
          rowHeight = list.rowHeight;
          rowTop = i * rowHeight + 1;
        } else {
          font = TextLayout.standard;
          label = this.args.labels[i];
          textX = this.width / 2;
          rowHeight = list.rowHeight;
          rowTop = i * rowHeight;
        }
        textY = rowTop + rowHeight / 2;
        anchor = 2;
        TextLayout.draw(font, graphics, label, textX, textY, anchor, -1);
      } else if (layout == 0) {
        ProgressRenderer list = this.renderer;
        int rowHeight;
        int rowTop;
        if (i == list.pressedIndex) {
          font = TextLayout.standard;
          label = this.args.labels[i];
          textX = 21;
          rowHeight = list.rowHeight;
          rowTop = i * rowHeight + 1;
        } else {
          font = TextLayout.standard;
          label = this.args.labels[i];
          textX = 20;
          rowHeight = list.rowHeight;
          rowTop = i * rowHeight;
        }
        textY = rowTop + rowHeight / 2;
        anchor = 0;
        TextLayout.draw(font, graphics, label, textX, textY, anchor, -1);
      }

      // Two-tone separator line below the row.
      graphics.setColor(0x0018333F);
      ProgressRenderer list = this.renderer;
      int rowHeight = list.rowHeight;
      // The separators are inset 15 pixels on each side and sit on the row's bottom edge and the
      // pixel below it.
      graphics.fillRect(15.0F, i * rowHeight + rowHeight, list.width - 30, 1);
      graphics.setColor(0x006D767A);
      graphics.fillRect(15.0F, i * rowHeight + rowHeight + 1, list.width - 30, 1);
    }
    this.drawButtons(graphics);
  }

  /**
   * Advances the list and confirms a pending pick once the cooldown ends.
   */
  @Override
  public void onUpdate() {
    this.renderer.update();
    final int msgCode = this.remaining;
    if (0 < msgCode) {
      // The decrement comes before the check, so a pick that sets 4 is confirmed on the fourth
      // update.
      this.remaining -= 1;

      // The stored index is read from the list at this tick, not at the moment of the pick.
      if (0 == this.remaining) {
        // Hand the picked index to the holder.
        args.selection = bounds.target.selectedIndex;

        if (this.active) {
          stack.postEvent(-7, this, this);
          stack.postEvent(args.eventCode, args, this);
        }

        this.bounds = null;
      }
    }
  }

  /**
   * Events sent to this dialog are ignored.
   */
  @Override
  public void onEvent(int code, Object msg, Screen canvas) {}
}
