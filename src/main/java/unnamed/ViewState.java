/*
 * Holds a public dirty flag and page, sheet and row indexes, each starting at -1.
 */
package unnamed;

public class ViewState {

    public boolean dirty;

    public int pageIndex = -1;
    public int sheetIndex = -1;
    public int rowIndex = -1;
}
