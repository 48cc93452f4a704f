package unnamed;

import java.util.Vector;

public class CellSheet extends BackgroundCacheLoader
{
	public int index;
	public boolean visible;
	public Buffer2 provider;
        public Entry headerColumns[] = new Entry[2];
        public Entry dataColumns[] = new Entry[6];
        public ProgressRenderer cells[];
	public int selection;
	public Buffer2 captionBox;

	public CellSheet (Context2 owner)
	{
		super (owner, new String [] {
			Texts.firstHeader,
			Texts.secondHeader
		});
		// With three cells, buildRows gives them row ids 1001 to 1003.
		cells = new ProgressRenderer [3];
		selection = 0;
		cells [0] = new ProgressRenderer ((byte) 1, 124,
			getTitleHeight () + 20,
			30, 30, 30, 1, 1);
		cells [1] = new ProgressRenderer ((byte) 1, 14,
			getTitleHeight () + 20,
			64, 96, 32, 3, 2);
		cells [2] = new ProgressRenderer ((byte) 1, 204,
			getTitleHeight () + 20,
			30, 30, 30, 1, 1);
		addComponent (captionBox = createButton (width - 70, height - 33,
			Texts.buttonLabel, this, 0, -8), 0);
	}

    private void resetCells (ProgressRenderer renderer, int offset)
    {
        // Every cell's state is set to -1 before the renderer offset is changed.
        for (int i = 0; i < cells.length; i++)
            cells [i].clickedIndex = -1;
        renderer.clickedIndex = offset;
    }

	@Override
	public Vector createItems ()
	{
		Vector vector = super.createItems ();
		// Cell rows are appended only when displayMode() is 0; other modes return just the
		// superclass rows.
		if (getMode () == 0) {
			// row ids of the cells start at 1001
			for (int i = 0; i < cells.length; i++) {
				vector.addElement (cells [i].boundsAt (i + 1001, this));
			}
		}
		return vector;
	}

}
