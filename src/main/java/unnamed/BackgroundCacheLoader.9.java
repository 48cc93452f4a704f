package unnamed;

public class BackgroundCacheLoader extends XYEntity
{
  public static MenuScreen4 createTile(Bounds paramBounds, EntryContainer paramContainer, TileSource paramSource)  {
	if (paramSource == null) {
		return null;
	}
	Cell localCell = (Cell)paramBounds.content;
	// A negative tileCount returns null without loading the cell.
	if (localCell.tileCount
	  >= 0) {
		localCell.ensureLoaded();
		int cellCount = localCell.tileCount;
		int columns = localCell.columns;
		int column = cellCount % columns;
		int row = cellCount / columns;
		int offset = localCell.offset;
		// A negative offset counts as zero, so rows are never shifted down.
		int adjustedRow = row - (offset >= 0 ? offset : 0);
		// layout mode 0 lays tiles out by rows and applies the offset to the column instead
		if (localCell.layoutMode
		  == 0) {
			int rows = localCell.rows;
			column = cellCount % rows - (offset < 0 ? 0 : offset);
			adjustedRow = cellCount / rows;
		}
		int tileSize = localCell.tileSize;
		// The x position is shifted one tile right of the column start. For example, tileCount 7,
		// columns 3, offset 1, tileSize 16 and origin 0 give column 1 and row 1, so x is 32 and y
		// is 16.
		return buildTile(paramContainer,
		  column * tileSize + tileSize
		  + localCell.originX,
		  adjustedRow * tileSize
		  + localCell.originY,
		  tileSize, paramSource);
	}
	return null;
  }

  public static void startWorkers()
  {
	// This is set before the threads start, so each worker already sees it as true.
	workersRunning = true;
	new Thread(new LoaderWorker()).start();
	new Thread(new CacheWorker()).start();
	new Thread(new PrefetchWorker()).start();
	new Thread(new RefreshWorker()).start();
  }

  public static CacheEntry addEntry(String paramString1, String paramString2, EntryContainer paramContainer, int paramInt1, int paramInt2)   {
	CacheEntry localEntry = new CacheEntry(paramInt1, paramInt2, paramContainer, paramString1, paramString2);
	paramContainer.register(localEntry);
	return localEntry;
  }

  public static void drawFrame(FrameTarget paramTarget, int paramInt1, int paramInt2, TileSource paramSource, boolean paramBoolean)
  {
	renderFrame(paramTarget, paramInt1, paramInt2, paramSource, paramBoolean, true, -1, null);
  }
}
