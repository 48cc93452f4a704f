/*
 * Wraps a ChunkSource parsed by ChunkFactory and forwards reads and writes to it. Both factories
 * return null on any exception, while the size and data getters tolerate a missing or unready
 * source.
 */
package unnamed;

public class ChunkReader {

    public ChunkSource source;

    /**
     * Any parse exception yields null, so callers must check the result.
     */
    public static ChunkReader load(String name, boolean flag) {
        try {
            var reader = new ChunkReader();
            reader.source = ChunkFactory.parse(name);
            return reader;
        } catch (Exception e) {
            return null;
        }
    }

    public static ChunkReader open(String path, boolean flag) {
        try {
            var reader = new ChunkReader();
            reader.source = ChunkFactory.parseAlt(path);
            return reader;
        } catch (Exception e) {
            return null;
        }
    }

    public void readChunk(byte[] buf, int start, int end) {
        source.read(buf, false);
    }

    public int getSize() {
        // Gives 0 when no source exists or it is not ready; the long length is narrowed to int.
        return source != null && source.isReady() ? (int) source.getLength() : 0;
    }

    public byte[] getData(int start) {
        return source != null && source.isReady() ? source.getBytes() : null;
    }

    /** Stores buf[start, end) into the chunk's file from byte idx on. */
    public void writeChunk(int idx, byte[] buf, int start, int end) {
        source.write(idx, buf, start, end);
    }
}
