package unnamed;

/**
 * The running program's audio factory (pool) and host (device), the statics libGDX keeps in Gdx.
 * The desktop plays through javax.sound.sampled; an Android start sets its own.
 */
public class Channels {
    public static ChunkCodec pool = new SampledAudio();
    public static Host device = Host.current();
}
