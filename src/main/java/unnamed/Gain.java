package unnamed;

/**
 * The volume of an audio output as a Transform: scales samples in place, clipped to 16 bits.
 */
public class Gain implements Transform {
    public volatile float volume = 1f;

    @Override
    public void reset() {
        volume = 1f;
    }

    @Override
    public void apply(short[] samples, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            int v = Math.round(samples[i] * volume);
            samples[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v));
        }
    }
}
