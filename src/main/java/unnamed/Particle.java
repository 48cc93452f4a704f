package unnamed;

/**
 * A particle an effect spawned: it shows its animation's image frames, one per tick of its effect,
 * at its position (mirrored when flipped), then loops or finishes.
 */
public class Particle extends WorldBlock {

    public Particle(int type, int x, int y, ScaledBlock host) {
        this.type = type;
        this.x = (short) x;
        this.y = (short) y;
        this.host = host;
    }

    public Sequence getAnimation() {
        return getSequence();
    }

    /** Past its last frame with no loop left. */
    public boolean isFinished() {
        return loops == 0 && tick >= getAnimation().frames.length;
    }

    /** The next frame of its animation: past the last it loops while loops are left. */
    public void refresh() {
        if (++tick >= getAnimation().frames.length && loops != 0) {
            tick = 0;
            if (loops > 0) {
                loops--;
            }
        }
    }

    /** A particle standing in the game view on its own (an effect handed it over) steps each tick. */
    @Override
    public void update() {
        refresh();
    }

    @Override
    public void paint(Canvas g) {
        Sequence.Step[] frames = getAnimation().frames;
        if (tick >= 0 && tick < frames.length) {
            Sequence.Step f = frames[tick];
            Assets.drawRegion(g, f.type, flipped ? -360 : 0, flipped ? x - f.offsetX : x + f.offsetX, y + f.offsetY, 3);
        }
    }
}
