package unnamed;

import java.util.Vector;

public class ListedSheetTable extends BackgroundCacheLoader {
    public int rowCount;
    public ProgressRenderer[] cells;
    public int index;
    public Entry[] entries;
    public Entry[] spares;
    public boolean selectable;
    public Buffer2 items;
    public Buffer2 actionButton;

    @Override
    public Vector createItems() {
        Vector vector = super.createItems();
        // Cell items are added only in mode 0; any other mode returns just the inherited elements.
        if (getMode()
                == 0) {
            int i = 0;
            while (true) {
                ProgressRenderer[] cellArray = cells;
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

    public ListedSheetTable(Context2 f) {
        super(f, new String[]{
            Texts.firstHeader,
            Texts.secondHeader
        });
        entries = new Entry[2];
        spares = new Entry[6];
        // With three cells, getElements gives them ids 1001, 1002 and 1003.
        ProgressRenderer[] cellArray = cells = new ProgressRenderer[3];
        index = 0;
        cellArray[0]
                = new ProgressRenderer((byte) 1, 124, getTitleHeight() + 20, 30, 30, 30, 1, 1);
        cells[1] = new ProgressRenderer(
            (byte) 1, 14, getTitleHeight() + 20, 64, 96, 32, 3, 2
        );
        cells[2] = new ProgressRenderer((byte) 1, 204, getTitleHeight() + 20, 30, 30, 30, 1, 1);

        // The position is measured from the right and bottom screen edges.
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
    private void selectWidget(ProgressRenderer widget, int value) {
        for (int i = 0; i < cells.length; i++) {
            cells[i].clickedIndex = -1;
        }
        // Set after the loop, so a widget that is itself one of the cells keeps this value instead
        // of being reset to -1.
        widget.clickedIndex = value;
    }
}
