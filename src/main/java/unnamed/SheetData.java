/*
 * Plain record of a title and ArrayEntry array, both null until assigned.
 */
package unnamed;

public class SheetData {
	public String title;
	public ArrayEntry[] entries;
}
