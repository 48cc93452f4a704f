/*
 * Shows a fixed 240 by 155 dialog, centred on the screen, with a heading, multi-line text in a
 * scrolling list and a close button. The constructor builds the button and both scrollers, then
 * setText splits the text into lines and rebuilds the scrollers to match the line count.
 * createItems turns the scrollers and the whole window into hit regions, and a click on region
 * 1001 closes the screen. Each update ticks both scrollers and copies the button scroller's click
 * state into the button's focus.
 */
package unnamed;

import java.util.Vector;

/** A scrollable text window with a title and a close button (1001), centred on the screen. */
public class ScoreScreen
        extends BackgroundCacheLoader {
    public Vector lines;
    public Scroller listCursor;
    public Scroller buttonCursor;
    public String title;
    public Button closeButton;

    /**
     * The x and y arguments are not used, because the position comes from centring.
     */
    public ScoreScreen(int x, int y, ScreenStack owner,
            String text, String heading) {
        title = heading;
        setSize(240,
                155);
        // centre the screen
        setPosition(Screen.metrics().width
                / 2
                - width
                / 2,
                Screen.metrics().height
                / 2
                - height
                / 2);
        context = owner;
        // The button sits 19 pixels from the right edge, so with a width of 240 it starts at x
        // 221.
        int buttonX = width
                - 19;
        closeButton = new Button(buttonX,
                5, 0, 0, "", this, 1001, 52);
        Vector vector = lines = new Vector<>();
        int listWidth = width
                - 10;
        int size = vector.size();
        // This scroller holds zero rows because lines is still empty; setText replaces it with one
        // sized to the real line count.
        listCursor = new Scroller((byte) 1,
                5, 30, listWidth, 120, 12, size);
        buttonCursor = new Scroller((byte) 1,
                closeButton.x, closeButton.y, closeButton.width, closeButton.height, closeButton.height, 1);
        setText(text);
    }

    @Override
    public Vector createItems() {
        Vector vector = new Vector<>();
        Scroller cursor = listCursor;
        short left = cursor.x;
        short top = cursor.y;
        vector.addElement(new HitRegion(1000, left, top,
                left + cursor.width,
                top + cursor.height,
                cursor, this));
        Scroller closeCursor = buttonCursor;
        short closeLeft = closeCursor.x;
        short closeTop = closeCursor.y;
        vector.addElement(new HitRegion(1001, closeLeft, closeTop,
                closeLeft + closeCursor.width,
                closeTop + closeCursor.height,
                closeCursor, this));
        // This region spans the whole window, has no scroller and reuses the list's index 1000.
        vector.addElement(new HitRegion(1000, 0, 0,
                width,
                height,
                null, this));
        return vector;
    }

    public final void setText(String text) {
        try {
            // Only CRLF splits rows, so text with bare LF stays one row. A null text throws before
            // lines is cleared, so the old lines are kept and the error is logged.
            String[] rows = text.split("\r\n");
            lines.clear();
            for (int i = 0; i < rows.length; i++) {
                lines.addElement(rows[i]);
            }
            int listWidth = width
                    - 10;
            int size = lines.size();
            // The scroller is rebuilt so its count matches; for example, three rows give a count
            // of 3 at 12 pixels each in a 120-pixel list.
            listCursor = new Scroller((byte) 1,
                    5, 30, listWidth, 120, 12, size);
            buttonCursor = new Scroller((byte) 1,
                    closeButton.x, closeButton.y, closeButton.width, closeButton.height, closeButton.height, 1);
        } catch (Exception e) {
            Log.error(e);
        }
    }

    @Override
    public void onItemClick(HitRegion item,
            int x, int y) {
        // 1001 is the close button
        if (item.index == 1001) {
            close();
        }
    }

    @Override
    public void paint(Canvas g) {
        // The translation is saved so the origin can be restored after the list and after the
        // button are drawn.
        int savedX = g.translateX;
        int savedY = g.translateY;
        drawFrame(g,
                0, 0,
                width,
                height,
                -11, 55, 56);
        g.setColor(16577687);
        g.drawHLine(3,
                25,
                width
                - 3);
        TextRenderer.drawString(TextRenderer.titleFont,
                g,
                title,
                width
                / 2, 13, 2, -2560, -16777216);
        beginList(g,
                listCursor);
        // Row i is drawn at y = i*12+6, so row 2 lands at 30; rows the scroller reports as hidden
        // are skipped.
        for (int row = 0; row
                < lines.size(); row++) {
            if (listCursor.isItemVisible(row)) {
                TextRenderer.drawString(TextRenderer.defaultFont,
                        g,
                        lines.elementAt(row)
                        .toString(), 5, row * 12 + 6, 0, -1);
            }
        }
        endList(g);
        translateTo(g,
                savedX, savedY);
        closeButton.paint(g);
        translateTo(g,
                savedX, savedY);
    }

    @Override
    public void update() {
        listCursor.tick();
        buttonCursor.tick();
        Button button;
        boolean focused;
        // The button shows as focused whenever its scroller holds a clicked index other than -1.
        if (buttonCursor.clickedIndex
                != -1) {
            button = closeButton;
            focused = true;
        } else {
            button = closeButton;
            focused = false;
        }
        button.focused = focused;
    }
}
