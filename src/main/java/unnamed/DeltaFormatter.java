package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The entries a ClickableItem shows, in a box of width x height: items is what shows, rebuilt from
 * source (copyItems); count is how many were taken since reset.
 */
public class DeltaFormatter extends XYEntity {
    public int count;
    public List items = new ArrayList();
    public List source = new ArrayList();

    public void reset() {
        count = 0;
    }

    public Collection copyItems() {
        return new ArrayList(source);
    }
}
