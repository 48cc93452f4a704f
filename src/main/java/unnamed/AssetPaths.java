package unnamed;

/**
 * Where the assets lie on the class path (src/main/resources).
 */
public class AssetPaths {
    public static String audioDir = "audio/";
}
