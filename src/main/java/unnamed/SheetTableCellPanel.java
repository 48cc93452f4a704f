package unnamed;

import java.util.Vector;

public class SheetTableCellPanel extends BasePanel
{
    public int  selectedIndex;
    public boolean visible;
    public Selector selector;

    public Widget[]          buttons =
            new Widget[2];
    public Widget[]          labels  =
            new Widget[6];

    public Cell[] cells;
    public int  itemCount;
    public ItemProvider   provider;

    public SheetTableCellPanel(final CellSet cellset) {
        super(cellset, new String[] { Texts.TITLE,
                                      Texts.SUBTITLE });

        // The local and the field name the same array, so writes through either fill this.cells.
        Cell cells[] =
            this.cells = new Cell[3];

        this.itemCount = 0;

        cells[0] =
            new Cell((byte) 1, 124, getContentTop() + 20, 30, 30, 30, 1, 1);
        this.cells[1] =
            new Cell((byte) 1, 14, getContentTop() + 20, 64, 96, 32, 3, 2);
        this.cells[2] =
            new Cell((byte) 1, 204, getContentTop() + 20, 30, 30, 30, 1, 1);

        // The provider is kept in a field and also added as control 0.
        addControl(this.provider = createProvider(width - 70, height - 33, Texts.LABEL, this, 0, -8), 0);
    }

    private void resetCells(final ProgressRenderer progressRenderer, final int n) {
        for (int i = 0; i < this.cells.length; ++i) {
            this.cells[i].index = -1;
        }
        progressRenderer.index = n;
    }

    @Override
    public Vector getItems() {
        final Vector items = super.getItems();
        if (getMode() == 0) {
            // cell items are numbered from 1001
            for (int i = 0; i < this.cells.length; ++i) {
                // Items are appended after those from the superclass and only in mode 0, so the
                // three cells get ids 1001 to 1003.
                items.addElement(this.cells[i].createItem(i + 1001, this));
            }
        }
        return items;
    }
}
