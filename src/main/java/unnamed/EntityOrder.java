package unnamed;

/**
 * The drawing order of entities: by row (cy), then by column (cx).
 */
public class EntityOrder {

    public static int compare(XYEntity a, XYEntity b) {
        return a.cy != b.cy ? a.cy - b.cy : a.cx - b.cx;
    }
}
