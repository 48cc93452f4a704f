package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/** The key slots' codes, stored as the file "codes" of ByteStore (two bytes each). */
public class CodeCache {

    public static void store(short[] codes) {
        ByteBuffer data = ByteBuffer.allocate(codes.length * 2);
        data.asShortBuffer().put(codes);
        try {
            ByteStore.write("codes", data.array());
        } catch (IOException e) {
            Log.error(e);
        }
    }

    /** The stored codes, or null when none are stored. */
    public static short[] load() {
        byte[] data = ByteStore.read("codes");
        if (data == null) return null;
        short[] codes = new short[data.length / 2];
        ByteBuffer.wrap(data).asShortBuffer().get(codes);
        return codes;
    }
}
