package unnamed;

/**
 * Every field is static, shared program-wide, and null until something assigns it.
 */
public class Resources {
	
	public static v4 stringFilter;
	public static FlagSource flagSource;
	public static Anchor anchor;
	public static Cursor cursor;
	public static Emitter emitter;
	public static Lexicon lexicon;
	public static Marker marker;
	public static Emitter palette;
	public static Sprite sprite;
}
