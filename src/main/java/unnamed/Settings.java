package unnamed;

import java.util.Vector;

/**
 * Plain mutable holder; section stays null and numbers zero until assigned.
 * The shared instance (Resources.getStorage()) holds the download settings: the base address the data is fetched from (the
 * setting download.baseUrl), the image folder and the listed image files. getTier() is the
 * device's quality tier, its count the number of quality levels it offers.
 */
public class Settings extends BackgroundCacheLoader {
    public Section section;
    public int offset;
    public float ratio;
    public int count;
	/**
	 * Not initialised here, so a new instance starts with this false.
	 */
	public boolean enabled;

    static final Settings current = new Settings();

    private static final Settings tier = new Settings();

    /** The letters a key slot can hold; a slot's code is its letter's index here. */
    public static String table = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /** The prefix of the title keys TitleMatcher looks up. */
    public static String keyPrefix = "title";

    /** What TileRenderer.loadTile gives when an image cannot be loaded. */
    public static Image defaultImage;

    public String baseUrl = Main.setting("download.baseUrl");
    public String imagePath = "img/";
    public Vector files = new Vector();
    public boolean dirty, ready = true, clear;

    static {
        tier.count = 4;
    }

    public static Settings getTier() {
        return tier;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
