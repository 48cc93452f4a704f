/*
 * Builds fresh Tile and TileGridRefresher objects and calls their public methods directly,
 * checking the fields each call sets. The tests cover a tile's scale taken from its size or its
 * label width, how readFlag depends on the mode, what refreshTiles does when idle versus while the
 * grid is moving, and moveEntities offsetting every entity except one.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** A tile's scale and the tile panel's flag, frame refresh and group move (public calls). */
public class TilePanelTest {

    @Test
    public void tileScalesBySizePlusTwoOrByItsLabel() {
        // A tile with no label gets twice the screen scale.
        assertEquals(2 * Screen.metrics().scale(), new Tile(3, 0).scale, 0f);
        Tile t = new Tile(3, TextRenderer.defaultFont, "abc", 4);
        // A labelled tile's scale is the label's pixel width plus one screen scale.
        assertEquals(TextRenderer.getWidth(TextRenderer.defaultFont, "abc") + Screen.metrics().scale(), t.scale, 0f);
        assertEquals(4, t.count);
        assertEquals(3, t.index);
    }

    @Test
    public void flagFollowsTheModeElseTheDefault() {
        TileGridRefresher p = new TileGridRefresher();
        p.defaultFlag = true;
        // In mode 0 readFlag returns defaultFlag; mode 2 gives false and mode 1 gives true, even
        // when the default is false.
        assertTrue(p.readFlag());
        p.mode = 2;
        assertFalse(p.readFlag());
        p.mode = 1;
        p.defaultFlag = false;
        assertTrue(p.readFlag());
    }

    @Test
    public void refreshWhenIdleSavesScrollAndSelection() {
        TileGridRefresher p = new TileGridRefresher();
        p.scrollOffset = 12;
        p.selectedIndex = 3;
        p.defaultFlag = true;
        // When idle, refreshTiles records scroll 12 and selection 3 for later, sets refreshing and
        // turns the flag off.
        p.refreshTiles();
        assertTrue(p.refreshing);
        assertEquals(12, p.savedScrollOffset);
        assertEquals(3, p.savedSelectedIndex);
        assertFalse(p.readFlag());
    }

    @Test
    public void refreshWhileMovingResumesAndShowsTheFirstFrame() {
        TileGridRefresher p = new TileGridRefresher();
        // Once tiles.start(9) has run and a count and pause are pending, refreshTiles resets
        // instead of saving: the pause is cleared, and counts, offsets, limits and mode all go
        // back to 0.
        p.tiles.start(9);
        p.pendingCount = 2;
        p.pausedFlag = true;
        p.scrollOffset = 12;
        p.selectedIndex = 3;
        p.refreshTiles();
        assertFalse(p.pausedFlag);
        assertEquals(0, p.pendingCount);
        assertEquals(0, p.scrollOffset);
        assertEquals(0, p.selectedIndex);
        assertEquals(0, p.tiles.limit);
        assertEquals(0, p.defaultFrame.limit);
        assertEquals(0, p.mode);
    }

    @Test
    public void moveShiftsEveryEntityButTheTarget() {
        TileGridRefresher p = new TileGridRefresher();
        Segment a = new Segment(), target = new Segment();
        a.set(5, 6);
        target.set(1, 1);
        p.entities.add(a);
        p.entities.add(target);
        // The offset (10, -2) moves a from (5, 6) to (15, 4); target keeps (1, 1), and the panel
        // is marked dirty.
        p.moveEntities(10, -2, target);
        assertEquals(15, a.cx);
        assertEquals(4, a.cy);
        assertEquals(1, target.cx);
        assertTrue(p.dirty);
    }
}
