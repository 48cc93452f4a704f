package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class SpriteLoaderTest {

    @Test
    public void loadSpriteDrawsTheSpritesFrameWhereAsked() {
        Sprite sprite = new Sprite(new Canvas(4, 4));
        sprite.canvas.setColor(0xFFFF0000);
        sprite.canvas.fillRect(0, 0, 4, 4);
        Canvas g = new Canvas(20, 20);
        BackgroundCacheLoader.loadSprite(sprite, 5, 5, g, false, "tag");
        assertEquals(0xFFFF0000, g.target.getRGB(6, 6));
        assertEquals(0, g.target.getRGB(1, 1) >>> 24);
        assertEquals(0, g.target.getRGB(10, 10) >>> 24);
    }
}
