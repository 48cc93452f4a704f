package unnamed;

import java.util.Vector;

public class SheetTableCellPanel extends BackgroundCacheLoader
{
    public int  selectedIndex;
    public boolean visible;
    public ChoiceWidget selector;

    public Entry[]          buttons =
            new Entry[2];
    public Entry[]          labels  =
            new Entry[6];

    public ProgressRenderer[] cells;
    public int  itemCount;
    public Buffer2   provider;

    public SheetTableCellPanel(final Context2 cellset) {
        super(cellset, new String[] { Texts.firstHeader,
                                      Texts.secondHeader });

        // The local and the field name the same array, so writes through either fill this.cells.
        ProgressRenderer cells[] =
            this.cells = new ProgressRenderer[3];

        this.itemCount = 0;

        cells[0] =
            new ProgressRenderer((byte) 1, 124, getTitleHeight() + 20, 30, 30, 30, 1, 1);
        this.cells[1] =
            new ProgressRenderer((byte) 1, 14, getTitleHeight() + 20, 64, 96, 32, 3, 2);
        this.cells[2] =
            new ProgressRenderer((byte) 1, 204, getTitleHeight() + 20, 30, 30, 30, 1, 1);

        // The provider is kept in a field and also added as control 0.
        addComponent(this.provider = createButton(width - 70, height - 33, Texts.buttonLabel, this, 0, -8), 0);
    }

    private void resetCells(final ProgressRenderer progressRenderer, final int n) {
        for (int i = 0; i < this.cells.length; ++i) {
            this.cells[i].clickedIndex = -1;
        }
        progressRenderer.clickedIndex = n;
    }

    @Override
    public Vector createItems() {
        final Vector items = super.createItems();
        if (getMode() == 0) {
            // cell items are numbered from 1001
            for (int i = 0; i < this.cells.length; ++i) {
                // Items are appended after those from the superclass and only in mode 0, so the
                // three cells get ids 1001 to 1003.
                items.addElement(this.cells[i].boundsAt(i + 1001, this));
            }
        }
        return items;
    }
}
