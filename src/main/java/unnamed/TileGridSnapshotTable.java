/*
 * Rebuilds snapshots from the sheet's visible rows and, after a flagged tile removal, clears tile
 * slot 1.
 */
package unnamed;

public class TileGridSnapshotTable extends Base {

  @Override
  public void rebuildSnapshots() {
    // Sized to all rows, so trailing slots stay null: 5 rows with 3 visible leave indices 3 and 4
    // null.
    snapshots = new Snapshot2[sheetTable.getSheet().rows.length];
    int count = 0;
    for (int row = 0; row < sheetTable.getSheet().rows.length; row++) {
      // Only non-null visible rows are copied, packed to the front of the array
      if (sheetTable.getSheet().rows[row] != null && sheetTable.getSheet().rows[row].isVisible()) {
        snapshots[count] = sheetTable.getSheet().rows[row];
        count++;
      }
    }
  }

  @Override
  public void onTileRemoved(int index) {
    super.onTileRemoved(index);
    // The flag is reset here, so only one removal clears the slot each time the flag is set.
    if (pendingRemoval) {
      pendingRemoval = false;
      tileSlots[1] = null;
    }
  }

}
