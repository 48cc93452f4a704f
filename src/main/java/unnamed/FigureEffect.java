/*
 * Keeps a particle effect pinned to an owner block. Each tick it repositions itself by anchor and
 * facing, shifts live particles by the owner's movement, and spawns the sequence particles whose
 * frame has come. It also hands the live particles to the Scene. tick counts frames in the current
 * run, and duration grows to cover the longest particle animation.
 */
package unnamed;

public class FigureEffect extends WorldBlock
{
  /** The Scene's tick: the effect follows its owner. */
  @Override
  public void update()
  {
    update(owner);
  }

  /** The figure it is attached to (a figure's glyph). */
  public void setOwner(WorldBlock owner)
  {
    this.owner = owner;
  }

  /** Ran through its last loop. */
  public boolean shouldRemove()
  {
    // With loops at 1, a completed run decrements it to 0 and sets tick to -1, so removal follows;
    // with loops at -1, tick keeps restarting at 0 and never reaches -1.
    return loops == 0 && tick == -1;
  }

  public void update(WorldBlock owner)
  {
    short newX = owner.x;
    short newY = owner.y;
    // Anchors 112 and 113 sit 14 above the owner's height, plus 10 more when the owner shows a
    // non-empty label.
    if (anchor == 112 || anchor == 113) {
      newY -= owner.height + 14;
      if (owner instanceof NamedBlock && ((NamedBlock) owner).getLabel().text.length() > 0) {
        newY -= 10;
      }
    }
    if (anchor == 109) {
      newY -= owner.height;
    }
    if (anchor == 170) {
      if (owner instanceof ScaledBlock) {
        newY -= 17;
      } else {
        newY -= owner.height / 2;
      }
    }
    // shift towards the side the owner is facing
    if (anchor == 98 && owner.state == 2) {
      byte facing = owner.facing;
      if (facing == 0) {
        newY += 4;
      } else if (facing == 1) {
        newY -= 12;
      } else if (facing == 2) {
        newX += 12;
      } else if (facing == 3) {
        newX -= 12;
      }
    }
    // The owner's movement since the last tick, applied to live particles so they follow it.
    int dx = newX - x;
    int dy = newY - y;
    if (!isFlipLocked()) {
      flipped = owner.isFlipped();
    }
    x = newX;
    y = newY;
    // Pre-increment turns a finished run's -1 into 0, starting the next run.
    byte frame = ++tick;
    int index = 0;
    // endless looping restarts the sequence once it has run through
    if (duration > 0 && loops == -1 && frame >= duration) {
      tick = 0;
    }
    // move the live particles along with the owner and drop finished ones
    for (int j = particles.size() - 1; j >= 0; j--) {
      Particle particle = (Particle) particles.elementAt(j);
      particle.x += dx;
      particle.y += dy;
      particle.refresh();
      if (particle.isFinished()) {
        particles.removeElement(particle);
      }
    }
    // spawn the particles whose frame has come
    for (; index < getSequence().frames.length; index++) {
      int offsetX = getSequence().frames[index].offsetX;
      int offsetY = getSequence().frames[index].offsetY;
      if (host != null) {
        float scale = host.scale;
        // Offsets scale by the host's scale and truncate toward zero.
        offsetX = (int) (offsetX * scale);
        offsetY = (int) (offsetY * scale);
      }
      Particle particle;
      if (flipped) {
        particle = new Particle(getSequence().frames[index].type, x - offsetX, y + offsetY, host);
      } else {
        particle = new Particle(getSequence().frames[index].type, x + offsetX, y + offsetY, host);
      }
      particle.flipped = flipped;
      particle.loops = childLoops;
      if (getSequence().layer > 2) {
        particle.drawLayer = (byte) (getSequence().layer - 2);
      }
      // Every frame entry still extends duration, even when not spawned: an entry at index 3 with
      // a 10-frame animation makes duration at least 13.
      if (tick == getSequence().frames[index].frame) {
        particles.addElement(particle);
      }
      if (particle.getAnimation().frames.length + index > duration) {
        duration = particle.getAnimation().frames.length + index;
      }
    }
    for (int j = detached.size() - 1; j >= 0; j--) {
      Particle particle = (Particle) detached.elementAt(j);
      if (getSequence().layer > 2) {
        particle.drawLayer = (byte) (getSequence().layer - 2);
      }
      particle.flipped = flipped;
      if (particle.isFinished()) {
        detached.remove(particle);
      }
    }
    for (int j = particles.size() - 1; j >= 0; j--) {
      Particle particle = (Particle) particles.elementAt(j);
      if (getSequence().layer > 2) {
        particle.drawLayer = (byte) (getSequence().layer - 2);
      }
      // Live particles are re-added to the Scene every tick unless the owner is suspended.
      if (!owner.isSuspended()) {
        Scene.getInstance().add(particle);
      }
    }
    if (tick >= duration) {
      tick = -1;
      if (loops > 0) {
        loops--;
      }
    }
  }
}
