/*
 * Covers Packet's wire format: small frames are a type byte, a two-byte length and the data, and
 * larger payloads take flagged forms that readFrame turns back into the data. Also checks reading
 * typed values back, compact string encoding through CharTable, BinaryReader's length checks, and
 * DataBuffer.writeRecord into ByteStore.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PacketTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Builds a type-9 packet by writing the raw payload into its buffer, bypassing the typed
     * writers.
     */
    static Packet frameOf(byte[] payload) throws IOException {
        Packet p = new Packet((byte) 9);
        p.buffer.out.write(payload);
        return p;
    }

    static byte[] payloadOf(byte[] frame) throws IOException {
        return Packet.readFrame(new BinaryReader(frame)).reader.readBytes();
    }

    @Test
    public void smallPacketIsTypeLengthData() throws IOException {
        Packet p = new Packet((byte) 5);
        p.writeInt(1);
        // writeInt(1) writes four big-endian bytes, so the two-byte length after type 5 is 4.
        assertArrayEquals(new byte[] {5, 0, 4, 0, 0, 0, 1}, p.toBytes(null));
    }

    @Test
    public void largePayloadsTakeTheDeflatedFormsAndReadBack() throws IOException {
        byte[] zeros = new byte[300];
        byte[] frame = frameOf(zeros).toBytes(null);
        // A 300-byte zero payload starts with 0xB0, then the type 9, then a two-byte length equal
        // to the frame size less these 4 header bytes.
        assertEquals((byte) 0xB0, frame[0]);
        assertEquals(9, frame[1]);
        assertEquals(frame.length - 4, (frame[2] & 255) << 8 | frame[3] & 255);
        assertArrayEquals(zeros, payloadOf(frame));

        byte[] noise = new byte[40000];
        new Random(1).nextBytes(noise);
        frame = frameOf(noise).toBytes(null);
        // 40000 random bytes produce a frame starting with 0x80, and the payload still reads back
        // exactly.
        assertEquals((byte) 0x80, frame[0]);
        assertArrayEquals(noise, payloadOf(frame));

        // compression that does not shrink the data sends it raw
        byte[] few = Arrays.copyOf(noise, 150);
        frame = frameOf(few).toBytes(null);
        // Here the frame is the plain form: type 9 followed by length bytes 0 and 150.
        assertArrayEquals(new byte[] {9, 0, (byte) 150}, Arrays.copyOf(frame, 3));
        assertArrayEquals(few, payloadOf(frame));
    }

    @Test
    public void readFrameEndsAtEofAndRejectsTruncatedFrames() throws IOException {
        // An empty stream yields null, but a frame cut one byte short raises EOFException.
        assertNull(Packet.readFrame(new BinaryReader(new byte[0])));
        byte[] frame = frameOf(new byte[300]).toBytes(null);
        try {
            Packet.readFrame(new BinaryReader(Arrays.copyOf(frame, frame.length - 1)));
            fail();
        } catch (EOFException expected) {
        }
    }

    @Test
    public void readBytesFillsTheRangeFromAStreamThatDeliversInPieces() throws IOException {
        // This stream returns at most one byte per read call, so readBytes must loop until all 3
        // bytes are in. Index 0 of the target is left at 0.
        java.io.InputStream slow = new java.io.ByteArrayInputStream(new byte[] {1, 2, 3}) {
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 1));
            }
        };
        assertArrayEquals(new byte[] {0, 1, 2, 3}, new BinaryReader(slow).readBytes(new byte[4], 1, 3));
    }

    @Test
    public void createWritesCommandAndSubCommand() {
        // Each factory writes its command as the type byte, then a length of 1 or 2, then the
        // sub-command bytes.
        assertArrayEquals(new byte[] {-125, 0, 1, 7}, Packet.create125((byte) 7).toBytes(null));
        assertArrayEquals(new byte[] {-121, 0, 2, 1, 2}, Packet.create121((byte) 1, (byte) 2).toBytes(null));
        assertArrayEquals(new byte[] {-124, 0, 1, 7}, Packet.create124((byte) 7).toBytes(null));
    }

    @Test
    public void incomingPacketReadsValuesBackAndThrowsAtTheEnd() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(-7);
        out.writeLong(1L << 40);
        out.writeBoolean(true);
        out.writeShort(-2);
        out.writeShort(65535);
        out.writeByte(-3);
        new DataBuffer(out).writeString("h\u1eb7");
        Packet p = new Packet((byte) 1, bytes.toByteArray());
        assertEquals(-7, p.readIntValue());
        assertEquals(1L << 40, p.readLongValue());
        assertTrue(p.readBooleanValue());
        assertEquals(-2, p.readShortValue());
        // 65535 was written as a short, so it reads back as -2 signed in the line before and 65535
        // unsigned here.
        assertEquals(65535, p.readUnsignedShortValue());
        assertEquals(-3, p.readByteValue());
        assertEquals("h\u1eb7", p.readString());
        // Reading past the last value throws EOFException.
        try {
            p.readByteValue();
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof EOFException);
        }
    }

    @Test
    public void stringsGoCompactThroughTheTableOrAsUtf() throws IOException {
        DataBuffer b = new DataBuffer();
        b.writeString("abc");
        byte[] w = b.bytes.toByteArray();
        // "abc" becomes a length byte of 3 followed by one CharTable index per character.
        assertEquals(3, w[0]);
        assertEquals('b', CharTable.alphabet.charAt(w[2] & 255));
        String longText = new String(new char[256]).replace('\0', 'x');
        for (String s : new String[] {"", longText}) {
            b = new DataBuffer();
            b.writeString(s);
            // Both the empty string and a 256-character string start with a 0 byte and still
            // round-trip through readString.
            assertEquals(0, b.bytes.toByteArray()[0]);
            assertEquals(s, new BinaryReader(b.bytes.toByteArray()).readString());
        }
        // a character outside the table becomes the table's first one
        b = new DataBuffer();
        b.writeString("M\u00e3 Q\u20ac");
        // ã comes back unchanged and € comes back as a space.
        assertEquals("M\u00e3 Q ", new BinaryReader(b.bytes.toByteArray()).readString());
    }

    @Test
    public void writeRecordStoresTheBytesUnderTheKey() throws IOException {
        ByteStore.dir = tmp.getRoot();
        DataBuffer b = new DataBuffer();
        b.writeInt(258);
        b.writeRecord("k");
        // 258 is stored as the four big-endian bytes 0, 0, 1, 2 in a file named after the key
        // under ByteStore.dir.
        assertArrayEquals(new byte[] {0, 0, 1, 2}, Files.readAllBytes(new File(tmp.getRoot(), "k").toPath()));
    }

    @Test
    public void binaryReaderReadsLengthPrefixedBytesAndRejectsBadLengths() {
        // The length is a 4-byte big-endian prefix followed by the bytes. readByteAsShort reads
        // byte -1 as 255.
        assertArrayEquals(new byte[] {7, 8}, new BinaryReader(new byte[] {0, 0, 0, 2, 7, 8}).readLengthPrefixedBytes());
        assertEquals(255, new BinaryReader(new byte[] {-1}).readByteAsShort());
        // A negative length, and a length of 3 with only 1 byte left, both raise IOException.
        for (byte[] bad : new byte[][] {{-1, 0, 0, 0}, {0, 0, 0, 3, 1}}) {
            try {
                new BinaryReader(bad).readLengthPrefixedBytes();
                fail();
            } catch (Exception e) {
                assertTrue(e instanceof IOException);
            }
        }
    }
}
