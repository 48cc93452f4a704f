package unnamed;

import java.util.Vector;

public class CellSheet extends SheetTable
{
	public int index;
	public boolean visible;
	public ItemListProvider provider;
        public Column headerColumns[] = new Column[2];
        public Column dataColumns[] = new Column[6];
        public Cell cells[];
	public int selection;
	public TextBox captionBox;

	public CellSheet (ComponentStack owner)
	{
		super (owner, new String [] {
			Texts.cellSheetCaption,
			Texts.cellSheetLabel
		});
		// With three cells, buildRows gives them row ids 1001 to 1003.
		cells = new Cell [3];
		selection = 0;
		cells [0] = new Cell ((byte) 1, 124,
			contentTop () + 20,
			30, 30, 30, 1, 1);
		cells [1] = new Cell ((byte) 1, 14,
			contentTop () + 20,
			64, 96, 32, 3, 2);
		cells [2] = new Cell ((byte) 1, 204,
			contentTop () + 20,
			30, 30, 30, 1, 1);
		addChild (captionBox = createTextBox (viewWidth - 70, viewHeight - 33,
			Texts.cellSheetNote, this, 0, -8), 0);
	}

    private void resetCells (ProgressRenderer renderer, int offset)
    {
        // Every cell's state is set to -1 before the renderer offset is changed.
        for (int i = 0; i < cells.length; i++)
            cells [i].cellState = -1;
        renderer.offset = offset;
    }

	@Override
	public Vector buildRows ()
	{
		Vector vector = super.buildRows ();
		// Cell rows are appended only when displayMode() is 0; other modes return just the
		// superclass rows.
		if (displayMode () == 0) {
			// row ids of the cells start at 1001
			for (int i = 0; i < cells.length; i++) {
				vector.addElement (cells [i].createRow (i + 1001, this));
			}
		}
		return vector;
	}

}
