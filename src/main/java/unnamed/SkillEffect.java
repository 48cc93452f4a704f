/*
 * A sprite that moves in steps from a start point to a target, both set by moveTo, while update
 * advances it one step per tick. update also counts down removeCountdown, grows scalePercent and
 * removes the effect from GameContext's blocks once dirty and arrived, and cycles spriteIndex when
 * the owner's sprite id is 224. drawBackground draws the owner's icon at scalePercent; draw adds a
 * label and layout only while this effect equals the current screen.
 */
package unnamed;

public class SkillEffect extends SpriteBase {

    public int left;
    public boolean dirty;
    public short targetX;
    public short targetY;
    public XYEntity owner;
    public short stepX;
    public short stepY;
    /**
     * Starts at 70 and, while dirty, reaches 100 after six ticks; the clamp also keeps it under
     * the byte limit of 127.
     */
    public byte scalePercent = 70;
    public int[] spriteId = {41, 42, 43};
    public int spriteIndex = 0;
    /**
     * When positive, update decrements it and removes the effect once it hits 1, so a value of 3
     * removes it on the second update; 0 disables it.
     */
    public int removeCountdown = 0;

    public SkillEffect() {
        setSize(25, 25);
        height = 17;
    }

    @Override
    public int getLeft() {
        // x is the horizontal centre, so the edges sit half the width either side.
        return x - width / 2;
    }

    public void update() {
        if (removeCountdown > 0) {
            removeCountdown--;
            if (removeCountdown == 1) {
                GameContext.current().blocks.remove(this);
            }
        }
        // Move one step toward the target, snapping once closer than a step
        if (x != targetX) {
            int diff = MathUtil.abs(x - targetX);
            // With x 10, target 3 and stepX 4: diff 7 gives 6, then diff 3 is below the step and
            // snaps to 3.
            short next = (short) (diff < stepX ? targetX : (x > targetX ? x - stepX : x + stepX));
            x = next;
        }
        if (y != targetY) {
            int diff = MathUtil.abs(y - targetY);
            short next = (short) (diff < stepY ? targetY : (y > targetY ? y - stepY : y + stepY));
            y = next;
        }

        if (dirty) {
            // While dirty, the effect is removed only after both axes arrive. Until then scalePercent,
            // passed to drawImage, climbs 5 per tick and is clamped at 100.
            if (x == targetX && y == targetY) {
                GameContext.current().blocks.remove(this);
            } else {
                scalePercent += 5;
                if (scalePercent > 100) {
                    scalePercent = 100;
                }
            }
        }
        // Cycle the animation frame every third tick
        if (owner != null) {
            if (owner.getSprite().id == 224) {
                if ((Game.getInstance().tickCount % 3) == 0) {
                    spriteIndex++;
                    // Wrapping keeps spriteId[spriteIndex] in bounds for drawBackground.
                    if (spriteIndex >= spriteId.length) {
                        spriteIndex = 0;
                    }
                }
            }
        }
    }

    @Override
    public int getTop() {
        // y is the bottom edge, so the top is height above it.
        return y - height;
    }

    @Override
    public int getBottom() {
        return y;
    }

    public void moveTo(int toX, int toY, int fromX, int fromY) {
        targetX = (short) toX;
        targetY = (short) toY;
        setPosition(fromX, fromY);
        int w = MathUtil.abs(toX - fromX);
        int h = MathUtil.abs(toY - fromY);
        // Each step covers a sixth of the distance, at least 1
        short spX = stepX = (short) (w / 6);
        short spY = stepY = (short) (h / 6);
        if (spX <= 0) {
            stepX = 1;
        }
        if (spY <= 0) {
            stepY = 1;
        }
    }

    /**
     * owner must be set before this, draw or drawBackground, as they read owner.getSprite()
     * without a null check.
     */
    @Override
    public String getName() {
        return owner.getSprite().name;
    }

    @Override
    public void draw(Canvas g) {
        if (GameContext.current().screen != null
                && GameContext.current().screen.equals(this)) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, owner.getSprite().name, x, y - height - 8, 2,
                    -16646423, -16777216);
            int top = y - height;
            GameContext.current().layout.setPosition(x, top - 20);
            GameContext.current().layout.draw(g, 0, 0);
        }
    }

    @Override
    public int getRight() {
        return x + width / 2;
    }

    @Override
    public String getText() {
        return null;
    }

    @Override
    public void drawBackground(Canvas g) {
        g.setAlpha(0.9F, 0.2F);
        Draw.drawImage(g, owner.getSprite().idIcon, 0, x, y, scalePercent, (byte) 33);
        g.flush();
        if (owner.getSprite().id == 224) {
            TextRenderer.drawStyled(TextRenderer.fonts[16], g, owner.getSprite().name, x, y - height - 12, 2,
                    -65536, 2, 1, 3);
            Assets.drawRegion(g, spriteId[spriteIndex], 0, x, y, 33);
        }
    }

    @Override
    public int getImageId() {
        return 2;
    }

    @Override
    public String getDescription() {
        return null;
    }

}
