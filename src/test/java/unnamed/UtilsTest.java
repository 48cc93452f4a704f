/*
 * Tests the utility classes: the seeded random generator's repeatability and seed handling, the
 * math helpers, and the stream helpers that read into byte arrays and direct buffers.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.ByteBuffer;
import org.junit.Test;

public class UtilsTest {
	@Test
	public void sameSeedGivesSameSequence() {
		SeededRandom a = new SeededRandom(), b = new SeededRandom();
		a.setSeed(42);
		b.setSeed(42);
		for (int i = 0; i < 50; i++) assertEquals(a.nextInt(10), b.nextInt(10));
		// The shared MathUtils.random generator is a SeededRandom, so seeding it makes its
		// sequence repeatable.
		assertTrue(MathUtils.random instanceof SeededRandom);
	}

	@Test
	public void zeroSeedIsRemappedAndBoundMustBePositive() {
		SeededRandom zero = new SeededRandom(), min = new SeededRandom();
		zero.setSeed(0);
		min.setSeed(Long.MIN_VALUE);
		long v = zero.nextLong();
		assertNotEquals(0, v);
		// Seed 0 is not used as is: its first nextLong is nonzero and equals the first nextLong
		// for seed Long.MIN_VALUE.
		assertEquals(min.nextLong(), v);
		assertThrows(IllegalArgumentException.class, () -> zero.nextInt(0));
	}

	@Test
	public void mathHelpers() {
		// A value that is already a power of two is returned unchanged, and 0 gives 1.
		assertEquals(8, MathUtils.nextPowerOfTwo(5));
		assertEquals(8, MathUtils.nextPowerOfTwo(8));
		assertEquals(1, MathUtils.nextPowerOfTwo(0));
		// sin and cos take degrees, and sin(90) is exactly 1.
		assertEquals(1f, MathUtils.sin(90), 0f);
		assertEquals(1f, MathUtils.cos(0), 0f);
		assertEquals(-1f, MathUtils.sin(-90), 0f);
		assertTrue(MathUtils.isPowerOfTwo(64));
		assertFalse(MathUtils.isPowerOfTwo(0) || MathUtils.isPowerOfTwo(6));
		assertTrue(MathUtils.isNear(1.0f, 1.05f, 0.1f));
		// Rounding goes half up: 2.5 gives 3, and -1.7 gives -2.
		assertEquals(3, MathUtils.round(2.5f));
		assertEquals(-2, MathUtils.round(-1.7f));
	}

	@Test
	public void streamHelpers() throws IOException {
		com.badlogic.gdx.utils.GdxNativesLoader.load();
		byte[] bytes = new byte[5000];
		for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) i;
		assertArrayEquals(bytes, StreamUtils.readAllBytes(new ByteArrayInputStream(bytes), -1));
		ByteBuffer buf = ByteBuffer.allocateDirect(6000);
		buf.position(10);
		// readFully copies through the 1024-byte scratch array into the buffer from its position
		// 10 and returns 5000, the count read.
		assertEquals(5000, StreamUtils.readFully(new ByteArrayInputStream(bytes), buf, new byte[1024]));
		assertEquals(10, buf.position());
		assertEquals(bytes[4999], buf.get(10 + 4999));
		// closeQuietly accepts null and swallows the IOException thrown by close.
		StreamUtils.closeQuietly(null);
		StreamUtils.closeQuietly(() -> { throw new IOException("x"); });
	}
}
