/*
 * Checks that BackgroundCacheLoader's sprite helpers draw a sprite's canvas at the given place and
 * leave the target's alpha setting as it was.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpriteLoaderTest {

    /** A 4x4 sprite whose frame is solid red. */
    static Sprite redSprite() {
        Sprite sprite = new Sprite(new Canvas(4, 4));
        sprite.canvas.setColor(0xFFFF0000);
        sprite.canvas.fillRect(0, 0, 4, 4);
        return sprite;
    }

    @Test
    public void loadSpriteDrawsTheSpritesFrameWhereAsked() {
        Sprite sprite = redSprite();
        Canvas g = new Canvas(20, 20);
        BackgroundCacheLoader.loadSprite(sprite, 5, 5, g, false, "tag");
        assertEquals(0xFFFF0000, g.target.getRGB(6, 6));
        // Pixels outside the 4x4 frame at (5,5) keep zero alpha.
        assertEquals(0, g.target.getRGB(1, 1) >>> 24);
        assertEquals(0, g.target.getRGB(10, 10) >>> 24);
    }

    @Test
    public void taggedDrawsOpaqueAndAlphaDrawsTranslucentThenRestoresTheCanvas() {
        Sprite sprite = redSprite();
        Canvas g = new Canvas(20, 20);
        BackgroundCacheLoader.drawSpriteTagged(sprite, 0, 0, g, false, "tag");
        BackgroundCacheLoader.drawSpriteAlpha(sprite, 10, 10, g, false, 128);
        assertEquals(0xFFFF0000, g.target.getRGB(1, 1));
        // The alpha draw at 128 gives a translucent pixel, within 2 of 128 after blending.
        assertEquals(128, g.target.getRGB(11, 11) >>> 24, 2);
        // After the translucent draw the canvas alpha is back to full.
        assertEquals(1F, g.alpha, 0F);
    }
}
