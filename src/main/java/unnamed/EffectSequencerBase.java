package unnamed;

import java.util.Vector;

/**
 * An effect sequencer the game view ticks (ItemListLayout): each step it spawns the particles of its
 * sequence (getSequence(), by type) around its origin and keeps the live ones, repeating repeats
 * times (-1 for ever). Its particles take the scale of scaledHost.
 */
public abstract class EffectSequencerBase extends WorldBlock {
    /** -1 before the first step, so the first increment gives step 0. */
    public int step = -1;
    public int stepTotal;
    public int repeats;
    public ElementEntry scaledHost;
    public boolean facingLeft;
    public int originX;
    public int originY;
    public byte layer;
    public Vector liveParticles = new Vector();

    public abstract void advance();

    @Override
    public void update() {
        advance();
    }

    @Override
    public void paint(Canvas g) {
        for (int i = 0; i < liveParticles.size(); i++) {
            ((WorldBlock) liveParticles.elementAt(i)).paint(g);
        }
    }
}
