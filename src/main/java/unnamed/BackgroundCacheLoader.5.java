package unnamed;

public class BackgroundCacheLoader extends XYEntity {

	public static void wakeLoaders() {
		if ( !loaded ) {
			loadAll();
		}

		// Each lock has its own try, so a failure on one still wakes the other.
		try {
			synchronized ( loadLock ) {
				loadLock.notifyAll();
			}
		} catch ( Exception exception ) {
			exception.printStackTrace();
		}

		try {
			synchronized ( cacheLock ) {
				cacheLock.notifyAll();
			}
		} catch ( Exception exception2 ) {
			exception2.printStackTrace();
		}
	}

	// Places a glyph at the screen position of the cell's selected grid slot.
	public static Glyph drawCell( Bounds bounds, Canvas parentCanvas, String name, int d ) {
		Cell cell = (Cell)bounds.row;

		// An index outside visibleColumns * itemWidth places nothing and returns null.
		if ( cell.gridIndex < 0 || cell.gridIndex >= cell.visibleColumns * cell.itemWidth ) {
			return null;
		}

		cell.updateBuffer();

		int gridIndex = cell.gridIndex;
		int num5 = gridIndex % cell.itemWidth;
		int num4 = gridIndex / cell.itemWidth;
		// A negative playerCMove counts as no scroll. Example: itemWidth 4, gridIndex 9,
		// playerCMove 1 gives column 1, row 1.
		int num6 = num4 - ( ( cell.playerCMove >= 0 ) ? cell.playerCMove : 0 );

		// Orientation 0 splits by visibleColumns and scrolls columns instead of rows.
		if ( cell.orientation == 0 ) {
			num5 = gridIndex % cell.visibleColumns - ( ( cell.playerCMove < 0 ) ? 0 : cell.playerCMove );
			num6 = gridIndex / cell.visibleColumns;
		}

		int iconSize = cell.iconSize;
		// Column 0 starts one iconSize right of cellWidth.
		return makeGlyph(name, parentCanvas, iconSize * num5 + iconSize + cell.cellWidth, num6 * iconSize + cell.cellHeight, d );
	}

	public static void drawMarker( Painter graphic, int x, int y, String label, byte id ) {
		// Markers start 5 pixels past the label's measured width.
		int num = x + Fonts.measure(Fonts.font, label) + 5;

		switch ( id ) {
			case 1:
			case 0: {
				spriteSheet.drawRegion(graphic, 35, 0, num + 1, y - 7, 0);
				break;
			}
			case 2:
			case 3: {
				spriteSheet.drawRegion(graphic, 0x19, 0, num, y - 6, 0);
				break;
			}
			case 4:
			case 5: {
				spriteSheet.drawRegion(graphic, 0xea, 0, num - 3, y - 6, 0);
				break;
			}
			case 6: {
				spriteSheet.drawRegion(graphic, 0x179, 0, num - 3, y - 6, 0);
				break;
			}
			case 7: {
				iconSheet.drawScaled(graphic, 842, 0, num, y - 8, 0x10, 0x10);
				break;
			}
			default: {
				break;
			}
		}

		// Markers 1, 3 and 5 get an extra overlay to the right.
		if ( ( id == 1 ) || ( id == 5 ) ) {
			spriteSheet.drawRegion(graphic, 0x2c, 0, num + 10, y, 0);
		} else {
			if ( id != 3 ) {
				return;
			}

			spriteSheet.drawRegion(graphic, 0x2c, 0, num + 10, y - 1, 0);
		}
	}

}
