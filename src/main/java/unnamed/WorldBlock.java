package unnamed;

import java.util.Vector;

/**
 * A block of the game world that the Scene ticks and draws: a figure (position, height, state,
 * facing 0 down, 1 up, 2 right, 3 left) or an effect attached to one (its anchor on the owner, its
 * sequence by type, the tick through it, the loops left, -1 for ever, and the particles it spawned).
 */
public class WorldBlock {
    public short x;
    public short y;
    public int height;
    public byte state;
    public byte facing;
    public boolean suspended;

    public int type;
    public WorldBlock owner;
    public int anchor;
    public boolean flipped;
    public boolean flipLocked;
    /** -1 before the first update, so the first pre-increment gives frame 0. */
    public byte tick = -1;
    public int duration;
    public int loops;
    public int childLoops;
    public byte drawLayer;
    public ScaledBlock host;
    public Vector particles = new Vector();
    public Vector detached = new Vector();

    public boolean isFlipped() {
        return facing == 2;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isFlipLocked() {
        return flipLocked;
    }

    public Sequence getSequence() {
        return Sequence.get(type);
    }

    /** One tick of the world. */
    public void update() {
    }

    public void paint(Canvas g) {
    }
}
