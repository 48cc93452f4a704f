package unnamed;

public class BackgroundCacheLoader extends XYEntity {

    public static MenuScreen4 getTile(Bounds bounds, TileFrame frame,
                                      TileCanvas canvas) {
        if (canvas == null) {
            return null;
        }

        Cell cell = (Cell) bounds.cell;

        int index = cell.tileIndex;
        if (index >= 0 && index < cell.rows * cell.columns) {

            cell.update();

            // Re-read after update(); the range check above covered only the value from before
            // that call.
            int tileIndex = cell.tileIndex;
            int columns = cell.columns;
            int column = tileIndex % columns;
            int row = tileIndex / columns;

            int offset = cell.rowOffset;
            // A negative rowOffset counts as zero.
            int rowIndex = row - (offset >= 0 ? offset : 0);

            // Orientation 0 lays tiles out by rows instead of by columns
            if (cell.orientation == 0) {
                column = tileIndex % cell.rows - (offset < 0 ? 0 : offset);
                rowIndex = tileIndex / cell.rows;
            }

            int stride = cell.tileSize;
            // X is shifted one extra stride, so column 2 with stride 16 and originX 0 starts at
            // 48.
            return cropTile(frame, column * stride + stride + cell.originX, rowIndex * stride + cell.originY, stride, canvas);
        }

        return null;
    }

}
