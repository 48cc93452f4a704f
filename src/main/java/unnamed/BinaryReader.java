/*
 * Decodes values from one shared DataInputStream: unsigned bytes, length-prefixed byte arrays,
 * strings in two encodings, and whatever bytes remain. Each read advances the same stream, so
 * calls must follow the order the data was written in. Checked exceptions from the stream escape
 * unchecked through rethrow, so most readers declare nothing. The one exception is the
 * three-argument readBytes, which declares IOException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public class BinaryReader {

    /**
     * Public and reassignable, and every read and close goes through whatever stream it holds at
     * the time.
     */
    public DataInputStream stream = null;

    public short readByteAsShort() {
        try {
            // The unsigned byte 0..255 is widened into a short.
            return ((short) (stream.readUnsignedByte()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    /** The bytes left in the stream. */
    public byte[] readBytes() {
        try {
            // The array is sized by available() and filled by one read call, so its length is only
            // what the stream reported ready.
            byte buffer[] = new byte[stream.available()];
            stream.read(buffer);
            return buffer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }



    public void close() {
        try {
            if (stream != null) {
                // Any exception from closing is swallowed.
                stream.close();
            }
        } catch (Exception e) {
            // No Action
        }
    }


    public byte[] readLengthPrefixedBytes() {
        try {
            // DataInputStream reads a four-byte big-endian count.
            int length = stream.readInt();
            if (length < 0) {
                throw new IOException("Invalid length: " + length);
            }

            return readExactly(length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String readString() {
        try {
            // A mode of 0 means a readUTF string. Any other mode is a count of index bytes into
            // CharTable.alphabet; for mode 2 with bytes 5 and 0, the result is alphabet[5] then
            // alphabet[0].
            short mode = ((short) (stream.readUnsignedByte()));

            if (mode == 0) {
                return stream.readUTF();
            } else {
                String s = "";
                for (int i = 0; i < mode; i++) {
                    s += CharTable.alphabet.charAt(stream.readUnsignedByte());
                }
                return s;
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private byte[] readExactly(int length) throws IOException {
        // Buffers are capped at 8192 rather than sized by the claimed length. For a length of
        // 20000, reads take up to 8192, 8192 and 3616 bytes, and a length of 0 returns an empty
        // array.
        int chunkSize = Math.min(length, 8192);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = length;
        while (remaining > 0) {
            // read may return fewer bytes than asked, so the loop repeats until remaining hits
            // zero.
            int n = stream.read(chunk, 0, Math.min(remaining, chunk.length));
            if (n < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    /** Fills buffer[offset, offset + length); throws EOFException if the stream ends first. */
    public byte[] readBytes(byte[] buffer, int offset, int length) throws IOException {
        stream.readFully(buffer, offset, length);
        return buffer;
    }

    public BinaryReader(InputStream input) {
        stream = new DataInputStream(input);
    }

    public BinaryReader(DataInputStream dataInput) {
        stream = dataInput;
    }

    public BinaryReader(byte[] buffer) {
        stream = new DataInputStream(new ByteArrayInputStream(buffer));
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable propagates unchanged. The RuntimeException
        // return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
