package unnamed;

/** A world block drawn at a scale; the particles of its effects keep their offsets scaled by it. */
public class ScaledBlock extends cbBlock {
    public float scale = 1.0F;
}
