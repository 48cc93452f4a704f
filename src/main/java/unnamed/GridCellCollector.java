package unnamed;

public class GridCellCollector extends BackgroundCacheLoader {

  /** Copies the non-null, active cells of the shared grid to the front of {@code compacted}. */
  @Override
  public void compact() {
    // Sized to the full grid, so slots after the last active cell stay null.
    compacted = new Snapshot2[Registry.getInstance().items.length];
    int cellOffset = 0;
    for (int i = 0; i < Registry.getInstance().items.length; i++) {
      if (Registry.getInstance().items[i] != null && Registry.getInstance().items[i].isActive()) {
        compacted[cellOffset] = Registry.getInstance().items[i];
        cellOffset++;
      }
    }
  }

  @Override
  public void onItemChanged(int n) {
    super.onItemChanged(n);

    // A zero n leaves dirty unchanged.
    if (n != 0 && dirty) {
      dirty = false;
    }
  }
}
