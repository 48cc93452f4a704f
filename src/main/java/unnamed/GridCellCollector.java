package unnamed;

public class GridCellCollector extends Base {

  /** Copies the non-null, active cells of the shared grid to the front of {@code cells}. */
  @Override
  public void collectCells() {
    // Sized to the full grid, so slots after the last active cell stay null.
    cells = new Cell[GridHolder.instance().cells.length];
    int cellOffset = 0;
    for (int i = 0; i < GridHolder.instance().cells.length; i++) {
      if (GridHolder.instance().cells[i] != null && GridHolder.instance().cells[i].isActive()) {
        cells[cellOffset] = GridHolder.instance().cells[i];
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
