package unnamed;

/**
 * The point entities are ordered against by XYEntity.sortKey: the view's focus, (0, 0) until set.
 */
public class SortReference {

    public static XYEntity reference = new XYEntity();

    public static XYEntity get() {
        return reference;
    }
}
