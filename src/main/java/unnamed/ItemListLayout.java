package unnamed;

public class ItemListLayout extends ListScreenBase {

    public void layoutItems() {
        stepCount++;
        // With an unlimited repeat count (-1) the sequence restarts once it has run through
        if (itemTotal > 0 && selectedIndex == -1 && stepCount >= itemTotal) {
            stepCount = 0;
        }
        for (int i = 0; i < getSequence().frames.length; i++) {
            int bw = getSequence().frames[i].offsetX;
            int bh = getSequence().frames[i].offsetY;
            ElementEntry ie = currentEntry;
            if (ie != null) {
                float sf = ie.scale;
                // Compound `*=` narrows the float product back to int, truncating scaled offsets
                // toward zero.
                bw *= sf;
                bh *= sf;
            }
            Particle marker;
            // Facing left mirrors the x offset around originX.
            if (facingLeft) {
                marker = new Particle(getSequence().frames[i].type, originX - bw, originY + bh, currentEntry);
            } else {
                marker = new Particle(getSequence().frames[i].type, originX + bw, originY + bh, currentEntry);
            }
            marker.flipped = facingLeft;
            marker.drawLayer = layer;
            // A marker only becomes visible on the step its item starts at
            if (stepCount == getSequence().frames[i].frame) {
                visibleItems.addElement(marker);
            }
            // itemTotal only grows, to the largest sequence length plus item index.
            if (marker.getAnimation().frames.length + i > itemTotal) {
                itemTotal = marker.getAnimation().frames.length + i;
            }
        }

        // Iterating backwards so removals only shift already-visited entries.
        for (int i = visibleItems.size() - 1; i >= 0; i--) {
            Particle marker = (Particle) visibleItems.elementAt(i);
            marker.refresh();
            if (marker.isFinished()) {
                visibleItems.removeElement(marker);
            }
        }

        // End of the sequence: stop and use up one repetition
        if (stepCount >= itemTotal) {
            // The next call's increment restarts at step 0.
            stepCount = -1;
            // 0 and -1 (unlimited) are left unchanged.
            if (selectedIndex > 0) {
                selectedIndex--;
            }
        }
    }

}
