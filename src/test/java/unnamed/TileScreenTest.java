package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class TileScreenTest {

    @Test
    public void aNewScreenHoldsItsStartState() {
        TileScreen s = new TileScreen();
        assertEquals(-1, s.lastIndex);
        assertEquals(-1, s.otherIndex);
        assertEquals("", s.label);
        assertEquals(2, s.pairs.length);
        assertEquals(6, s.rows.length);
        assertNull(s.rows[5]);
    }
}
