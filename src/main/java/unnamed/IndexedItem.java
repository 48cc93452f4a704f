/*
 * Creates a BaseHandler from a ScreenStack and index, passing null as the third argument.
 */
package unnamed;

public class IndexedItem extends BaseHandler {

    public IndexedItem(ScreenStack context, int index) {
        super(context, index, null);
    }
}
