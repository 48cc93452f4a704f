package unnamed;

/**
 * The tile map's stage (TileMap names it Stage; the Stage interface is another thing): the frames
 * left before the map's layer finishes, and the background image it last looked up.
 */
public class MapStage {
	private static MapStage instance = new MapStage();

	public int count;
	public static Image lastImage;

	public static MapStage getInstance() {
		return instance;
	}

	/** Drops the countdown and the background. */
	public static void clear() {
		instance.count = 0;
		lastImage = null;
	}
}
