package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

/** The coin field's line under it, by mode and amount. */
public class CoinFieldTest {

    /** Paints the field with the amount typed and counts the label pixels in the colour. */
    static int pixels(int mode, String amount, int argb) {
        CoinAmountField field = new CoinAmountField(10, 10, 100, "", new BackgroundCacheLoader(), 0, 2, mode);
        field.setText(amount);
        Canvas g = new Canvas(240, 60);
        field.paint(g);
        int n = 0;
        for (int y = 30; y < 50; y++) {
            for (int x = 10; x < 240; x++) {
                n += g.target.getRGB(x, y) == argb ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void topUpBelow1000AsksForTheAmountInRed() {
        assertTrue(pixels(4, "500", 0xFFFF0000) > 10);
        assertEquals(0, pixels(4, "1500", 0xFFFF0000));
        assertTrue(pixels(4, "1500", 0xFFF8FF00) > 10);
    }

    @Test
    public void currencyModesNameTheAmount() {
        assertTrue(pixels(0, "20", 0xFFD0D9DE) > 10);
        assertTrue(pixels(2, "20", 0xFFFFF600) > 10);
    }
}
