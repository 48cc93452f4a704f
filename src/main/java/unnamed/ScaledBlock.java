package unnamed;

/** A world block drawn at a scale; the particles of its effects keep their offsets scaled by it. */
public class ScaledBlock extends WorldBlock {
    public float scale = 1.0F;
}
