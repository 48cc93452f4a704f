/*
 * Drives a timed spawner that, after an optional random delay, advances a tick counter and emits
 * one particle per sequence frame whose start frame equals the current tick. Spawned particles are
 * added to the scene's blocks only while mode is nonzero, and mode drops by one each time the tick
 * wraps.
 */
package unnamed;

public class ElementListBuilder extends BaseEntry {

    public ElementListBuilder(int code, int x, int y, int mode) {
        init(code, x, y, mode);
    }

    @Override
    public int kind() {
        return 2;
    }

    public void update() {

        // Types 273..275 pick a random delay every 20 ticks while idle
        if (code >= 273 && code <= 275
                && Screen.get().tickCount % 20 == 0
                && pendingDelay == 0
                && Screen.isReady()) {
            pendingDelay = MathUtil.randomBetween(10, 100);
        }

        // While a delay is pending, the update only counts it down, so ticking and spawning pause;
        // a delay of 10 holds for 10 updates.
        int delay = pendingDelay;
        if (delay > 0) {
            delay--;
            pendingDelay = delay;
        } else {
            // Fires two frames before the cycle ends. With duration 30 it fires when the counter
            // reaches 28.
            if (++tick == duration - 2 && code == 328) {
                Scene.getInstance().blocks.add(new ElementListBuilder(327, x, y, 25));
            }

            int length = duration;
            // Wrap the frame counter and use up one repetition
            if (length > 0 && tick >= length) {
                tick = 0;
                int remaining = mode;
                if (remaining > 0) {
                    remaining--;
                    mode = (byte) remaining;
                }
            }

            // A particle is built for every frame on each tick, even when it is not queued, so
            // that every frame still stretches duration.
            for (int i = 0; i < getSequence().frames.length; i++) {
                int offsetX = getSequence().frames[i].offsetX;
                int offsetY = getSequence().frames[i].offsetY;
                if (host != null) {
                    float scale = host.scale;
                    offsetX = (int) (offsetX * scale);
                    offsetY = (int) (offsetY * scale);
                }

                // Mirror the horizontal offset when the flag is set
                Particle element;
                if (flipped) {
                    element = new Particle(getSequence().frames[i].type, x - offsetX, y + offsetY, host);
                } else {
                    element = new Particle(getSequence().frames[i].type, x + offsetX, y + offsetY, host);
                }

                element.flipped = flipped;
                element.loops = childLoops;

                if (tick == getSequence().frames[i].frame) {
                    particles.addElement(element);
                }

                // A child animation of 10 frames at index 3 raises duration to 13, so the cycle
                // lasts until that child finishes.
                if (element.getAnimation().frames.length + i > duration) {
                    duration = element.getAnimation().frames.length + i;
                }

                if (getSequence().layer > 2) {
                    // Layers above 2 are shifted down by two, so layer 5 gives draw layer 3.
                    element.drawLayer = (byte) (getSequence().layer - 2);
                }
            }

            // Once mode reaches 0, the entry keeps ticking but spawns nothing.
            if (mode != 0) {
                Scene.getInstance().blocks.addAll(particles);
            }
            particles.clear();
        }
    }
}
