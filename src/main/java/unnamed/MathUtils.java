/*
 * Provides bit tricks on ints, half-up rounding, tolerance comparison and degree-based sine and
 * cosine; sin and cos both read one 16384-entry table that the nested class fills on first use.
 */
package unnamed;

import java.util.Random;

public final class MathUtils {
    public static Random random = new SeededRandom();

    public static int nextPowerOfTwo(int value) {
        if (value == 0) return 1;
        // Decrementing first keeps exact powers fixed: 8 becomes 7, the shifts smear its bits to
        // 7, plus one gives 8.
        value--;
        value |= value >> 1;
        value |= value >> 2;
        value |= value >> 4;
        value |= value >> 8;
        value |= value >> 16;
        return value + 1;
    }

    // 45.511112 = 16384 table entries / 360 degrees
    public static float sin(float degrees) {
        // Masking wraps any index into 0..16383, so negative or large angles wrap; 90 degrees
        // reads entry 4096, which is 1.
        return SineTable.SINE_TABLE[(int) (degrees * 45.511112F) & 0x3fff];
    }

    public static float cos(float degrees) {
        // Shifting by 90 degrees turns the sine lookup into cosine: cos(0) reads entry 4096.
        return SineTable.SINE_TABLE[(int) ((degrees + 90.0F) * 45.511112F) & 0x3fff];
    }

    public static int round(float value) {
        // Halves round upward, even when negative: -2.5 gives floor(-2.0), which is -2.
        return (int) Math.floor(value + 0.5F);
    }

    public static boolean isPowerOfTwo(int value) {
        // Clearing the lowest set bit leaves zero only when one bit was set.
        return value != 0 && (value & value - 1) == 0;
    }

    public static boolean isNear(float x, float y, float epsilon) {
        return (Math.abs(x - y) <= epsilon);
    }


    public static class SineTable {
        public static final float[] SINE_TABLE = new float[16384];

        static {
            for (int i = 0; i < 16384; i++) {
                SINE_TABLE[i] = (float) Math.sin((i + 0.5f) / 16384f * 6.2831855f);
            }

            // Entries sample bin centres, so the four quadrant points are set to exact values.
            SINE_TABLE[0] = 0;
            SINE_TABLE[4096] = 1;
            SINE_TABLE[8192] = 0;
            SINE_TABLE[12288] = -1;
        }
    }
}
