package unnamed;

/**
 * The display's UI scale, which ScreenScaler picks from the display's size: the scale (1 to 4),
 * its whole level and its minimum.
 */
public class Device {

    private static final Device info = new Device();

    public float scale, minScale;
    public int scaledSize = 1;

    public static Device getInfo() {
        return info;
    }
}
