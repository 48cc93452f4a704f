package unnamed;

/**
 * Turns a mini map's data into image data. The server stand-in serves mini maps as image files,
 * so the data passes as it is.
 */
public class MiniMapConverter {

    public static byte[] convert(byte[] data) {
        return data;
    }
}
