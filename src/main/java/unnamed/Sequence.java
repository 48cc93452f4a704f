package unnamed;

import java.util.Hashtable;

/**
 * A template by type id: an effect's draw layer and steps, each a particle (its type) to spawn at an
 * offset on a frame; a particle's steps are its image frames (type = image id).
 */
public class Sequence {
    public static final Hashtable table = new Hashtable();

    public int layer;
    public Step[] frames;

    public static class Step {
        public int offsetX;
        public int offsetY;
        public int type;
        public int frame;

        public Step(int offsetX, int offsetY, int type, int frame) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            this.type = type;
            this.frame = frame;
        }
    }

    public Sequence(int layer, Step[] frames) {
        this.layer = layer;
        this.frames = frames;
    }

    /** The template of the type; an unknown type has no steps. */
    public static Sequence get(int type) {
        Sequence s = (Sequence) table.get(type);
        return s != null ? s : new Sequence(0, new Step[0]);
    }
}
