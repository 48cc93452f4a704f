package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

/** The upgrade screen's tick (a public call: no first-commit line shows it), as the stack ticks it. */
public class TileGridUpdaterTest {

    private TileGridUpdater screen;
    private RowSprite weighted, plain;

    @Before
    public void upgradeScreen() {
        ItemOptionTemplate hp = new ItemOptionTemplate();
        hp.name = "+# hp";
        GameData.getInstance().optionTemplates = new ItemOptionTemplate[] {hp};
        screen = new TileGridUpdater();
        Tile a = new Tile(0, 0), b = new Tile(1, 0), held = new Tile(2, 0);
        a.weight = 30;
        b.weight = 20;
        held.sprites = new ItemOption[] {new ItemOption("0,5,100"), new ItemOption("0,7,100")};
        screen.tiles = new Tile[] {a, null, b};
        screen.heldTiles[0] = held;
        weighted = new RowSprite();
        weighted.enabled = weighted.dirty = true;
        plain = new RowSprite();
        screen.rowSprites = new RowSprite[] {weighted, plain};
        screen.slots = new ProgressRenderer[] {new ProgressRenderer((byte) 1, 0, 0, 10, 10, 10, 1)};
        screen.slots[0].clickedIndex = 3;
    }

    private void tick() {
        Context2 stack = new Context2();
        stack.push(screen);
        stack.update();
    }

    @Test
    public void rowsShowTheHeldOptionsAtTheTilesTotalOrAtZero() {
        tick();
        assertEquals("+10 hp", weighted.text); // 5 + 50 / 10; the null tile adds nothing
        assertEquals("+7 hp", plain.text);
        assertFalse(weighted.dirty);
        assertEquals(-1, screen.slots[0].clickedIndex);
    }

    @Test
    public void withoutAHeldTileRowsWaitAndInAnotherModeNothingIsRebuilt() {
        screen.heldTiles[0] = null;
        tick();
        assertTrue(plain.dirty);
        assertNull(weighted.text);
        screen.mode = 1;
        screen.heldTiles[0] = new Tile(2, 0);
        plain.dirty = false;
        screen.slots[0].clickedIndex = 3;
        tick();
        assertFalse(plain.dirty);
        assertEquals(3, screen.slots[0].clickedIndex);
    }

    @Test
    public void eachTickStepsTheCountdownAndCountsPendingDownToZero() {
        screen.currentCell = new Countdown(new RecordItem(), null);
        screen.currentCell.remaining = 2;
        screen.pendingCount = 1;
        tick();
        assertNotNull(screen.currentCell);
        assertEquals(0, screen.pendingCount);
        tick();
        assertNull(screen.currentCell);
        assertEquals(0, screen.pendingCount);
    }
}
