/*
 * Abstract renderer that caches a surface's metrics in paintRows, clamps a cursor's row range to
 * them and draws it, then reuses those cached fields in layoutColumns, so layoutColumns sees zeros
 * until paintRows has run.
 */
package unnamed;

public abstract class GridRenderer extends AbstractRenderer
{
	public boolean ready;
	public int lineHeight;
	public boolean dirty;
	public boolean headerVisible;
	public int columnIndex;
	public int scrollOffset;
	public int pageSize;
	public int rowIndex;
	public Paint paint;
	public Layout layout;
	public int maxRows;

	@Override
	public void onAttach()
	{
	}

	public void setDirty(boolean value)
	{
		this.dirty = value;
	}

	@Override
	public int totalHeight()
	{
		return layout.height + height;
	}

	@Override
	public int totalWidth()
	{
		return layout.width + width;
	}

	public void setReady(boolean value)
	{
		this.ready = value;
	}

	@Override
	public void paintRows(PageMetrics surface, RowRange cursor)
	{
		// Any exception from reading the surface or drawing is caught, and fields already assigned
		// keep their new values.
		try
		{
			lineHeight = surface.height;
			scrollOffset = surface.scrollOffset;
			rowIndex = surface.rowIndex();
			columnIndex = surface.columnIndex();
			int pageLimit = surface.pageSize;
			pageSize = pageLimit;
			int rowLimit = surface.maxRows;
			maxRows = rowLimit;

			// Clamp the cursor range to the surface limits
			short start = cursor.start;
			short end = cursor.end;
			// Start is capped at the page size and end at maxRows; for example, start 40 with
			// pageSize 25 gives 25, while smaller values, negatives included, pass unchanged.
			int startRow = start > pageLimit ? pageLimit : (int) start;
			int endRow = end > rowLimit ? rowLimit : (int) end;

			cursor.drawRange(surface, totalHeight(), totalWidth(), startRow,
					endRow);
		} catch (Exception e)
		{
			// Painting errors are ignored
		}
	}

	@Override
	public void layoutColumns(PageMetrics surface)
	{
		position(surface, lineHeight, scrollOffset);
		surface.setBounds(rowIndex, columnIndex, pageSize, maxRows);
		surface.setPageSize(totalHeight(), totalWidth());
	}
}
