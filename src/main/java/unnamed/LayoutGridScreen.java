/*
 * Rebuilds page 1 from a copy of page 0 once nothing is pending and the screen is unlocked:
 * slot-matched cells become weighted entries that fill cellRow and sum into width, while the
 * others stay on the page. Afterwards every slot's state is cleared and the active editor is
 * flushed.
 */
package unnamed;

import java.util.Vector;

public class LayoutGridScreen extends BackgroundCacheLoader {

	@Override
	public void update() {
		super.update();
		if (getMode() == 0) {
			int i = 0;
			if (!gridReady) {
				// Old entries are cleared first so none survive from an earlier layout.
				for (int k = 0; k < cellRow.length; k++) {
					cellRow[k] = null;
				}
				width = 0;
				Item firstPage = spriteArray[0];
				if (firstPage == null) {
					spriteArray[1] = null;
				} else {
					spriteArray[1] = firstPage.copy();
					ItemOption[] cells = spriteArray[1].getEntries();
					if (cells != null) {
						Vector settableCells = new Vector();
						Vector unsettableCells = new Vector();
						ItemOption cell = null;
						int tabIndex = 0;
						for (int k = 0; k < cells.length; k++) {
							ItemOption cellTemp = cells[k];
							if (cellTemp.values[0] == 298) {
								cell = cellTemp;
							}
							int index = cellTemp.getId();
							// cells that pass the slot filter become weighted entries
							if (index >= 0) {
								int filter = Settings.current.slotFilter;
								if (filter == 0
										|| ((Integer) slotList.get(filter)).intValue() == index) {
									int lastColumn = cells[k].values[3];
									int weight = 0;
									// The weight sums columnWidths 0 through kind[3] inclusive,
									// e.g. widths 40 and 60 with kind[3]=1 give 100.
									for (int j = 0; j <= lastColumn; j++) {
										weight += Metrics.screen.columnWidths[j];
									}
									unsettableCells.add(new Item(index, true,
											weight));
									continue;
								}
							}
							if (cells[k].lookupItem().type == 8) {
								tabIndex++;
							}
							settableCells.add(cells[k]);
						}

						// The last cell with kind[0] 298 gets the count of kept type-8 cells.
						if (cell != null) {
							cell.setValue(tabIndex);
						}
						spriteArray[1].items = Item.build(settableCells);

						for (int k = 0; k < unsettableCells.size(); k++) {
							width += ((Item) unsettableCells.get(k))
									.getLevel();
							// All entries add to width, but only the first cellRow.length are
							// stored.
							if (k >= cellRow.length) {
								continue;
							}
							cellRow[k] = (Item) unsettableCells
									.elementAt(k);
						}
					}
					if (Settings.current.slotFilter != 0)
						width = (short) (width * 1.3);
					if (width > 600)
						width = 600;
				}
			}
			while (i < slots.length) {
				slots[i].reset();
				i++;
			}
		}
		Countdown editor = currentCell;
		if (editor != null) {
			editor.release();
			if (currentCell.isExpired()) {
				currentCell = null;
			}
		}
	}

	/** The entries the slot-matched cells become, and the option id each slot filter choice picks (choice 0: none). */
	public Item[] cellRow = new Item[0];
	public Vector slotList = new Vector();
}
