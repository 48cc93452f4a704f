/*
 * Plain holder for a cell's short x, y and z coordinates, a GridSearch reference and a byte flag.
 */
package unnamed;

public class SearchCell {
	public short x; 
	public short y;
	public short z;
	public GridSearch search;
	public byte flag;
}
