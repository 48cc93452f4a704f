/*
 * Builds a one-entry item list holding a Bounds made from the provider's own fields, with this
 * provider passed as the Bounds' last argument.
 */
package unnamed;

import java.util.Vector;

public class ItemListProvider extends BaseListProvider {

    /**
     * @return a Vector holding a single Bounds for this item, or an empty
     *         Vector when the item is loaded or disabled
     */
    @Override
    public Vector getItems() {
        // A new Vector is created on every call, so separate calls never return the same list
        // object.
        Vector items = new Vector();

        if(!loaded && !disabled) {
            // add an item with the given labelKey and valueKey
            items.addElement(new Bounds(name, 0, 0, labelKey, valueKey, null, this));
        }
        return items;
    }
}
