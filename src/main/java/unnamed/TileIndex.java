package unnamed;

import java.util.Map;

/**
 * An image to load: its file path under the image folder, the record it is stored as, and the
 * key it is cached under (in ResourceCache unless given another cache).
 */
public class TileIndex {

    public String path, key, cacheKey;
    public Map cache = ResourceCache.images;

    public TileIndex(String path, String key, String cacheKey) {
        this.path = path;
        this.key = key;
        this.cacheKey = cacheKey;
    }

    /** The folder number less one that the file is fetched from. */
    public int load(String path) {
        return Resources.indexOf(path);
    }
}
