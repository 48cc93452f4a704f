package unnamed;

public abstract class AbstractController implements Controller {

    @Override
    public void onClear() {
    }

    // Divides the total length by the grid's cell size, preferring the base size when the scaled size differs.
    public int getCellCount() {
        // When sizes match both divisors are equal; the int cast drops any partial cell.
        return Grid.getInstance().getScaledCellSize() != Grid.getInstance().cellSize
                ? totalLength / Grid.getInstance().cellSize
                : (int) (totalLength / Grid.getInstance().getScaledCellSize());
    }

}
