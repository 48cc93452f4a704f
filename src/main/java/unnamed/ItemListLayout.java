package unnamed;

public class ItemListLayout extends EffectSequencerBase {

    public void advance() {
        step++;
        // With an unlimited repeat count (-1) the sequence restarts once it has run through
        if (stepTotal > 0 && repeats == -1 && step >= stepTotal) {
            step = 0;
        }
        for (int i = 0; i < getSequence().frames.length; i++) {
            int offsetX = getSequence().frames[i].offsetX;
            int offsetY = getSequence().frames[i].offsetY;
            if (scaledHost != null) {
                float scale = scaledHost.scale;
                // Compound `*=` narrows the float product back to int, truncating scaled offsets
                // toward zero.
                offsetX *= scale;
                offsetY *= scale;
            }
            Particle marker;
            // Facing left mirrors the x offset around originX.
            if (facingLeft) {
                marker = new Particle(getSequence().frames[i].type, originX - offsetX, originY + offsetY, scaledHost);
            } else {
                marker = new Particle(getSequence().frames[i].type, originX + offsetX, originY + offsetY, scaledHost);
            }
            marker.flipped = facingLeft;
            marker.drawLayer = layer;
            // A marker only becomes visible on the step its item starts at
            if (step == getSequence().frames[i].frame) {
                liveParticles.addElement(marker);
            }
            // stepTotal only grows, to the largest sequence length plus item index.
            if (marker.getAnimation().frames.length + i > stepTotal) {
                stepTotal = marker.getAnimation().frames.length + i;
            }
        }

        // Iterating backwards so removals only shift already-visited entries.
        for (int i = liveParticles.size() - 1; i >= 0; i--) {
            Particle marker = (Particle) liveParticles.elementAt(i);
            marker.refresh();
            if (marker.isFinished()) {
                liveParticles.removeElement(marker);
            }
        }

        // End of the sequence: stop and use up one repetition
        if (step >= stepTotal) {
            // The next call's increment restarts at step 0.
            step = -1;
            // 0 and -1 (unlimited) are left unchanged.
            if (repeats > 0) {
                repeats--;
            }
        }
    }

}
