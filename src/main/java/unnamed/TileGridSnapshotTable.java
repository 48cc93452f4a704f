/*
 * Rebuilds its list from the Registry's active rows and, after a flagged change, clears held slot
 * 1.
 */
package unnamed;

public class TileGridSnapshotTable extends BackgroundCacheLoader {

  @Override
  public void compact() {
    // Sized to all rows, so trailing slots stay null: 5 rows with 3 visible leave indices 3 and 4
    // null.
    compacted = new Snapshot2[Registry.getInstance().items.length];
    int count = 0;
    for (int row = 0; row < Registry.getInstance().items.length; row++) {
      // Only non-null visible rows are copied, packed to the front of the array
      if (Registry.getInstance().items[row] != null && Registry.getInstance().items[row].isActive()) {
        compacted[count] = Registry.getInstance().items[row];
        count++;
      }
    }
  }

  @Override
  public void onItemChanged(int index) {
    super.onItemChanged(index);
    // The flag is reset here, so only one removal clears the slot each time the flag is set.
    if (dirty) {
      dirty = false;
      secondaryEntries[1] = null;
    }
  }

}
