/*
 * A Random subclass whose overridden methods all draw from an xorshift128+ generator held in the
 * two words state and gamma. setSeed fills both words through mix64, and the no-argument
 * constructor seeds it from a fresh Random.
 */
package unnamed;

import java.util.Random;

public class SeededRandom extends Random {
	public long state;
	public long gamma;
	public SeededRandom() {
		setSeed(new Random().nextLong());
	}
	// MurmurHash3 64-bit finalizer
	public static final long mix64(long l) {
		l = (l ^ l >>> 33) * 0xff51afd7ed558ccdL;
		l = (l ^ l >>> 33) * 0xc4ceb9fe1a85ec53L;
		return l ^ l >>> 33;
	}
	public long boundedNext(long bound) {
		long x, m;
		if (bound <= 0) {
			throw new IllegalArgumentException("n must be positive");
		}
		do {
			// Shifting right by one keeps x non-negative across its full 63-bit range.
			x = nextLong() >>> 1;
			m = x % bound;
		} while (x - m + (bound - 1) < 0);
		return m;
	}
	public void setState(long seed, long gamma) {
		this.state = seed;
		this.gamma = gamma;
	}
	// overrides Random
	public final int next(int bits) {
		return (int) (nextLong() & ((1L << bits) - 1));
	}
	// overrides Random
	public boolean nextBoolean() {
		return (nextLong() & 1) != 0;
	}
	// overrides Random
	public void nextBytes(byte[] buf) {
		int i = buf.length;
		while (i != 0) {
			int mlen = i < 8 ? i : 8;
			// Each long fills up to eight bytes from the end of buf, lowest byte first.
			for (long r = nextLong();mlen-- != 0;r >>= 8) {
				buf[--i] = (byte) r;
			}
		}
	}
	// overrides Random
	public double nextDouble() {
		// The top 53 bits scaled by 2^-53 give a value in [0, 1).
		return (nextLong() >>> 11) * 0x1.0p-53;
	}
	// overrides Random
	public float nextFloat() {
		return (float) ((double) (nextLong() >>> 40) * 0x1.0p-24);
	}
	// overrides Random
	public int nextInt() {
		return (int) nextLong();
	}
	// overrides Random; xorshift128+ step
	public long nextLong() {
		long a = state;
		long b = gamma;
		this.state = b;
		a ^= a << 23;
		a ^= a >>> 17;
		return b + (this.gamma = a ^ b ^ b >>> 26);
	}
	// overrides Random
	public void setSeed(long seed) {
		// mix64(0) is 0, so a zero seed is swapped out to avoid an all-zero state, which would
		// yield only zeros.
		seed = mix64(seed == 0 ? Long.MIN_VALUE : seed);
		setState(seed, mix64(seed));
	}
	// overrides Random
	public int nextInt(int bound) {
		return (int) boundedNext(bound);
	}
}
