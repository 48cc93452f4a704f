/*
 * Declares paging operations over a source: page counts, current index, size and offset,
 * advancing, reset, and close.
 */
package unnamed;

public interface PageSource {
	public abstract int getPageCount();
	public abstract boolean hasNextPage();
	public abstract void reset();
	public abstract int getPageIndex();
	public abstract int getPageSize();
	public abstract int getOffset();
	public abstract void close();
	public abstract int getTotalPages();
}
