/*
 * Rebuilds page 1 from a copy of page 0 once nothing is pending and the screen is unlocked:
 * slot-matched cells become weighted entries that fill cellRow and sum into width, while the
 * others stay on the page. Afterwards every slot's state is cleared and the active editor is
 * flushed.
 */
package unnamed;

import java.util.Vector;

public class LayoutGridScreen extends SheetTable {

	@Override
	public void layout() {
		super.layout();
		if (getPendingCount() == 0) {
			int i = 0;
			if (!locked) {
				// Old entries are cleared first so none survive from an earlier layout.
				for (int k = 0; k < cellRow.length; k++) {
					cellRow[k] = null;
				}
				width = 0;
				CellEntry firstPage = pages[0];
				if (firstPage == null) {
					pages[1] = null;
				} else {
					pages[1] = firstPage.copyCell();
					Cell[] cells = pages[1].getCells();
					if (cells != null) {
						Vector settableCells = new Vector();
						Vector unsettableCells = new Vector();
						Cell cell = null;
						int tabIndex = 0;
						for (int k = 0; k < cells.length; k++) {
							Cell cellTemp = cells[k];
							if (cellTemp.kind[0] == 298) {
								cell = cellTemp;
							}
							int index = cellTemp.getIndex();
							// cells that pass the slot filter become weighted entries
							if (index >= 0) {
								int filter = Settings.current.slotFilter;
								if (filter == 0
										|| ((Integer) slotList.get(filter)).intValue() == index) {
									int lastColumn = cells[k].kind[3];
									int weight = 0;
									// The weight sums columnWidths 0 through kind[3] inclusive,
									// e.g. widths 40 and 60 with kind[3]=1 give 100.
									for (int j = 0; j <= lastColumn; j++) {
										weight += Metrics.get().columnWidths[j];
									}
									unsettableCells.add(new CellEntry(index, true,
											weight));
									continue;
								}
							}
							if (cells[k].getType().id == 8) {
								tabIndex++;
							}
							settableCells.add(cells[k]);
						}

						// The last cell with kind[0] 298 gets the count of kept type-8 cells.
						if (cell != null) {
							cell.setRowCount(tabIndex);
						}
						pages[1].cells = CellEntry.toCellArray(settableCells);

						for (int k = 0; k < unsettableCells.size(); k++) {
							width += ((CellEntry) unsettableCells.get(k))
									.getWeight();
							// All entries add to width, but only the first cellRow.length are
							// stored.
							if (k >= cellRow.length) {
								break;
							}
							cellRow[k] = (CellEntry) unsettableCells
									.elementAt(k);
						}
					}
					if (Settings.current.slotFilter != 0)
						width = (int) (width * 1.3);
					if (width > 600)
						width = 600;
				}
			}
			while (i < slots.length) {
				slots[i].clearState();
				i++;
			}
		}
		CellEditor editor = activeEditor;
		if (editor != null) {
			editor.flush();
			if (activeEditor.isReady()) {
				activeEditor = null;
			}
		}
	}
}
