/*
 * Builds a chooser menu from the first panel's cells, keeping each entry's cell index in indices,
 * and adds one item per slot when mode is 0.
 */
package unnamed;

import java.util.Vector;

public class SlotMenu extends BackgroundCacheLoader {

  // Clears the remembered index of every slot and moves the cursor to the given index.
  private void resetCursor(ProgressRenderer cursor, int index) {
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
    public SlotMenu(Context2 context)
    {
        super(context, new String[]{Texts.rows[2],
                Texts.labels});

        // Each array holds exactly the two entries assigned below.
        this.slots = new ProgressRenderer[2];
        this.widgets = new BackgroundCacheLoader[2];
        this.index = 0;

        // Both slots share the top edge computeY() + 20.
        this.slots[0] = new ProgressRenderer((byte) 1, 124,
                getTitleHeight() + 20, 30, 30, 30, 1, 1);
        this.slots[1] = new ProgressRenderer((byte) 1, 14,
                getTitleHeight() + 20, 64, 96, 32, 3, 2);

        this.leftButton = createButton(width - 70, height - 33, Texts.leftCaption,
                this, 0, -8);
        this.addComponent(this.leftButton, 0);

        this.button = createButton(139, height - 33, Texts.caption,
                this, 2002, -8);
        this.addComponent(this.button, 0);

        ChoiceModel args = new ChoiceModel(2000, Texts.headers);

        // The item count comes from args, so the grid is sized to whatever Arguments built.
        this.grid = addChoice(14, this.height - 32, 120,
                args.items.length, args, this, 1);
        this.grid.open(0);

        this.addComponent(this.grid, 0);

        this.label = new Label(0);

        // Both labels share the one Label instance above; the second sits 20 below the first.
        this.widgets[0] = createLabelInfo(89, getTitleHeight() + 77, "",
                this, this.label);
        this.widgets[1] = createLabelInfo(89, getTitleHeight() + 97, "",
                this, this.label);

        this.addComponent(this.widgets[0], 0);
        this.addComponent(this.widgets[1], 0);

    }

  /** The two value rows, the two buttons, the paged chooser and the rows' group. */
  public BackgroundCacheLoader[] widgets;
  public int index;
  public Buffer2 leftButton, button;
  public ChoiceWidget grid;
  public Label label;
}
