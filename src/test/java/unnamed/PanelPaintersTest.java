package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;

/** The upgrade and combine panels' painters: cost lines, the blinking notice, the slots and the material grid. */
public class PanelPaintersTest {

    /** A canvas that keeps the texts drawn on it. */
    static class TextCanvas extends Canvas {
        final List<String> texts = new ArrayList<>();

        TextCanvas() {
            super(320, 240);
        }

        @Override
        public void drawString(TextRenderer font, String s, int x, int y, int argb) {
            texts.add(s);
            super.drawString(font, s, x, y, argb);
        }
    }

    @BeforeClass
    public static void templates() {
        GameData.getInstance().itemTemplates = new ItemOptionTemplate[600];
        for (int id : new int[] {163, 164, 563, 567}) {
            GameData.getInstance().itemTemplates[id] = new ItemOptionTemplate();
            GameData.getInstance().itemTemplates[id].name = "t" + id;
        }
    }

    static <T extends BackgroundCacheLoader> T panel(T p, int mainTemplate) {
        p.slots = new ProgressRenderer[] {new ProgressRenderer((byte) 1, 124, 50, 30, 30, 30, 1, 1),
                new ProgressRenderer((byte) 1, 14, 50, 64, 96, 32, 3, 2), new ProgressRenderer((byte) 1, 204, 50, 30, 30, 30, 1, 1)};
        p.setSize(320, 240);
        p.gridItems = new Item[6];
        if (mainTemplate >= 0) {
            p.spriteArray[0] = new Item(1, false);
            p.spriteArray[0].template = new ItemOptionTemplate();
            p.spriteArray[0].template.id = mainTemplate;
        }
        return p;
    }

    static List<String> drawn(BackgroundCacheLoader p) {
        TextCanvas g = new TextCanvas();
        p.paint(g);
        return g.texts;
    }

    @Test
    public void upgradeCostsFollowTheMainItemsGroup() {
        List<String> five = drawn(panel(new ScreenRenderer(), 57));
        assertTrue(five.contains("- 500 t563"));
        assertTrue(five.contains("- 30,000,000 bạc"));
        List<String> six = drawn(panel(new ScreenRenderer(), 63));
        assertTrue(six.contains("- 700 t563"));
        assertTrue(six.contains("- 40,000,000 bạc"));
        List<String> other = drawn(panel(new TileGridPainter(), 42));
        assertTrue(other.contains("- 400 t567"));
        assertTrue(other.contains("- 25,000,000 bạc"));
        assertFalse(drawn(panel(new TileGridPainter(), -1)).contains("- 25,000,000 bạc"));
    }

    @Test
    public void theNoticeBlinksOffThreeTicksInFourteen() {
        ScreenRenderer upgrade = panel(new ScreenRenderer(), 57);
        upgrade.blinkTimer = 17;
        assertTrue(drawn(upgrade).contains(Assets.COUNT_LABEL_PREFIX + "t163"));
        upgrade.blinkTimer = 16;
        assertFalse(drawn(upgrade).contains(Assets.COUNT_LABEL_PREFIX + "t163"));
    }

}
