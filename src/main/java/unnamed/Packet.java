/*
 * Builds outgoing messages as a command byte plus a payload written into a DataBuffer. toBytes
 * encodes such a message into a frame, and readFrame decodes frames back into readable packets. A
 * packet is for writing (buffer set, reader null) or for reading (reader set, buffer null),
 * depending on the constructor used. Outgoing packets pass through send, drain or flushQueue,
 * which step Node.poll() until it reports ready and then hand the packet to its handle method. A
 * frame is raw with a 2-byte length, deflated with a 0xB0 marker and a 2-byte length, or deflated
 * with a 0x80 marker and a 4-byte length.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class Packet implements Cloneable {
    /**
     * Set only by the (type, bytes) constructor; every read method goes through its stream.
     */
    public BinaryReader reader = null;
    /**
     * Set only by the (type) constructor and null on packets built from received bytes.
     */
    public DataBuffer buffer = null;
    /**
     * Command byte that toBytes writes into the frame header; it is not part of the payload.
     */
    public byte type;

    public Packet(byte type) {
        this.type = type;
        this.buffer = new DataBuffer();
    }

    /**
     * Each createNNN factory fixes the command byte and writes b as the first payload byte; for
     * example create125 gives type (byte) 131, which toBytes writes as 0x83.
     */
    public static Packet create125(byte b) {
        Packet p = new Packet((byte) 131);
        p.setType(b);
        return p;
    }

    public static Packet create124(byte b) {
        Packet p = new Packet((byte) 132);
        p.setType(b);
        return p;
    }

    public static Packet create112(byte b) {
        Packet p = new Packet((byte) 144);
        p.setType(b);
        return p;
    }

    public static Packet create111(byte b) {
        Packet p = new Packet((byte) 145);
        p.setType(b);
        return p;
    }

    public static Packet create121(byte b) {
        Packet p = new Packet((byte) 135);
        p.setType(b);
        return p;
    }

    /**
     * Writes both bytes in order, so the payload starts with b and then b1.
     */
    public static Packet create121(byte b, byte b1) {
        Packet p = new Packet((byte) 135);
        p.setType(b);
        p.setType(b1);
        return p;
    }

    public static Packet create122(byte b) {
        Packet p = new Packet((byte) 134);
        p.setType(b);
        return p;
    }

    public static Packet create123(byte b) {
        Packet p = new Packet((byte) 133);
        p.setType(b);
        return p;
    }

    /**
     * Unlike the other read methods, this one declares IOException instead of rethrowing it
     * unchecked.
     */
    public int readUnsignedShortValue() throws IOException {
        return this.reader.stream.readUnsignedShort();
    }

    public final void drain() {
        // Caps the first loop at 300 process/flush rounds, so it ends even if isEmpty never turns
        // true.
        int i = 300;

        // Bounded first pass of at most 300 iterations
        try {
            while (i > 0 && !Node.poll().isEmpty()) {
                --i;
                Node.poll().process();
                Node.poll().flush();
            }
        } catch (Exception e) {
            // A failure only ends the bounded loop; the do-while below still runs.
            Log.error(e);
        }

        // Runs at least once and stops as soon as isReady becomes true or isEmpty turns false.
        do {
            Node.poll().flush();
            Node.poll().process();
            Node.poll().next();
        } while (!Node.poll().isReady() && Node.poll().isEmpty());

        // If the loop ended because isEmpty turned false without isReady, the packet is neither
        // handled nor reset.
        if (Node.poll().isReady()) {
            Node.poll().handle(this);
            this.reset();
        }

    }

    public void setType(int i) {
        this.buffer.writeByte(i);
    }

    public void setTypeChecked(int i) throws IOException {
        this.buffer.out.writeByte(i);
    }

    public void send() {
        // The fast path hands the packet over at once; otherwise pending is cleared and drain
        // takes over, and drain may still end without handling the packet.
        if (Node.poll().isReady()) {
            Node.poll().handle(this);
            this.reset();
            return;
        }
        Node.poll().flush();
        Node.poll().pending.clear();
        this.drain();
    }

    public void reset() {
        // Both fields are checked because a packet has only one of them set.
        if (this.reader != null) {
            this.reader.close();
        }

        if (this.buffer != null) {
            this.buffer.close();
        }

    }

    public void writeBoolean(boolean value) throws IOException {
        this.buffer.writeBoolean(value);
    }

    public void writeBytes(byte[] bytes) throws IOException {
        this.buffer.writeByteArray(bytes);
    }

    public void writeInt(int value) throws IOException {
        this.buffer.writeInt(value);
    }

    public long readLongValue() {
        // rethrow passes checked exceptions such as EOFException through without declaring them.
        try {
            return this.reader.stream.readLong();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void clearAll() {
        // Runs one extra process step before the drain loop.
        Node.poll().process();
        this.drain();
    }

    public void writeLong(long value) throws IOException {
        this.buffer.writeLong(value);
    }

    public String readString() {
        return this.reader.readString();
    }

    public boolean readBooleanValue() {
        try {
            return this.reader.stream.readBoolean();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public void writeString(String value) throws IOException {
        this.buffer.writeString(value);
    }

    public int readIntValue() {
        try {
            return this.reader.stream.readInt();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public byte readByteValue() {
        try {
            return this.reader.stream.readByte();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Encodes the payload as one frame. The finally block always resets the packet, so its streams
     * are closed afterwards whether encoding succeeds, fails (null) or finds no buffer (null).
     */
    public byte[] toBytes(String key) {
        byte[] b = null;

        ByteArrayOutputStream out;
        try {
            if (this.buffer == null) {
                return b;
            }

            this.buffer.out.flush();
            b = this.buffer.bytes.toByteArray();
            out = new ByteArrayOutputStream();
            int length = b.length;
            // Example: a 50-byte payload with type 131 becomes 0x83 0x00 0x32 followed by the 50
            // bytes, 53 in all. Payloads of 99 bytes or fewer are never compressed.
            if (b.length <= 99) {
                // Small payloads: type, 2-byte length, raw data
                out.write(new byte[]{this.type, (byte) (length >> 8), (byte) length});
                out.write(b);
                b = out.toByteArray();
            } else {
                Deflater deflater = new Deflater();
                // Level 9 is Deflater.BEST_COMPRESSION.
                deflater.setLevel(9);
                deflater.setInput(b);
                deflater.finish();
                // Reserve four header bytes ahead of the compressed data
                out.write(b, 0, 4);
                byte[] chunk = new byte[1024];
                // Appends only the count each deflate call actually produced, until all input is
                // compressed.
                while (!deflater.finished()) {
                    out.write(chunk, 0, deflater.deflate(chunk));
                }
                deflater.end();
                byte[] enc = out.toByteArray();
                // Checked before the size comparison, so a result over 32767 bytes uses this form
                // even if it is not smaller than the payload.
                if (enc.length > Short.MAX_VALUE) {
                    // Large compressed payloads get a 4-byte length
                    int size = enc.length - 4;
                    out.reset();
                    // Prepending two bytes shifts the placeholders to positions 2 to 5, which then
                    // take the 4-byte big-endian compressed length.
                    out.write(new byte[]{(byte) -128, this.type});
                    out.write(enc);
                    enc = out.toByteArray();
                    enc[2] = (byte) (size >> 24 & 255);
                    enc[3] = (byte) (size >> 16 & 255);
                    enc[4] = (byte) (size >> 8 & 255);
                    enc[5] = (byte) (size & 255);
                } else if (enc.length < b.length) {
                    int size = enc.length - 4;
                    enc[0] = (byte) -80;
                    enc[1] = this.type;
                    enc[2] = (byte) (size >> 8 & 255);
                    enc[3] = (byte) (size & 255);
                } else {
                    // Compression did not help, send the raw data
                    out.reset();
                    out.write(new byte[]{this.type, (byte) (length >> 8), (byte) length});
                    out.write(b);
                    enc = out.toByteArray();
                }

                b = enc;
            }

            out.close();
            return b;
        } catch (Exception e) {
            Log.error(e);
            return null;
        } finally {
            this.reset();
        }
    }

    public short readShortValue() {
        try {
            return this.reader.stream.readShort();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike send, this does nothing and leaves the packet open when not ready.
     */
    public void flushQueue() {
        if (Node.poll().isReady()) {
            Node.poll().handle(this);
            this.reset();
        }

    }

    /**
     * Builds a read-only packet: buffer stays null, so write methods cannot be used and toBytes
     * returns null.
     */
    public Packet(byte type, byte[] buffer) {
        this.type = type;
        this.reader = new BinaryReader(buffer);
    }

    /** A packet of the given command whose payload starts with the sub-command byte. */
    public static Packet create(byte type, byte sub) {
        Packet p = new Packet(type);
        p.setType(sub);
        return p;
    }

    public void writeByte(int value) {
        this.buffer.writeByte(value);
    }

    public void writeShort(int value) throws IOException {
        this.buffer.writeShort(value);
    }

    // The names the dialogs read and write a packet by (as the Message and Codec they name it).
    public String readUTF() {
        return readString();
    }

    public int readInt() {
        return readIntValue();
    }

    public byte readByte() {
        return readByteValue();
    }

    public short readShort() {
        return readShortValue();
    }

    /**
     * write(String) and write(int) are overloads chosen by argument type, so write(5) writes a
     * 4-byte int and write("5") writes a string.
     */
    public void write(String value) throws IOException {
        writeString(value);
    }

    public void writeText(String value) throws IOException {
        writeString(value);
    }

    public void write(int value) throws IOException {
        writeInt(value);
    }

    public void setIndex(int value) throws IOException {
        writeInt(value);
    }

    public void setEnabled(boolean value) throws IOException {
        writeBoolean(value);
    }

    public void writeValue(int value) throws IOException {
        writeInt(value);
    }

    /** Frees the packet's streams (reset). */
    public void close() {
        reset();
    }

    public static Packet create(byte type) {
        return new Packet(type);
    }

    public void flush() {
        this.send();
    }

    /**
     * Reads one frame as toBytes writes it (raw, B0 or 80 form) and gives its Packet; null at the
     * end of the stream.
     */
    public static Packet readFrame(BinaryReader reader) throws IOException {
        java.io.DataInputStream in = reader.stream;
        // -1 means the stream ended cleanly between frames. An end inside a frame throws
        // EOFException from readByte, readInt, readUnsignedShort or readFully.
        int first = in.read();
        if (first < 0) {
            return null;
        }
        // In the packed forms the type follows the marker; in a raw frame the first byte is the
        // type itself.
        boolean packed = first == 0xB0 || first == 0x80;
        byte type = packed ? in.readByte() : (byte) first;
        // Only the 0x80 form uses a 4-byte length, matching toBytes for compressed results over
        // 32767 bytes.
        int length = first == 0x80 ? in.readInt() : in.readUnsignedShort();
        byte[] data = new byte[length];
        in.readFully(data);
        if (packed) {
            Inflater inflater = new Inflater();
            inflater.setInput(data);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(chunk);
                    // Zero output while the inflater wants more input or a dictionary means the
                    // data ended early; without this check the loop would never finish.
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw new java.io.EOFException("truncated deflate data");
                    }
                    out.write(chunk, 0, n);
                }
            } catch (DataFormatException e) {
                throw new IOException(e);
            } finally {
                // end releases the inflater's native memory on every path.
                inflater.end();
            }
            data = out.toByteArray();
        }
        // The frame becomes a read-only packet whose reader covers the raw or inflated payload.
        return new Packet(type, data);
    }

    /**
     * T is inferred as RuntimeException at each call, so any Throwable is thrown unchecked.
     * Callers write throw rethrow(t) so the compiler sees the method end there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
