package unnamed;

import java.util.Vector;

public class ScoreScreen
        extends Screen {
    public Vector lines;
    public Cursor listCursor;
    public Cursor buttonCursor;
    public String title;
    public Buffer2 closeButton;

    public ScoreScreen(int x, int y, WindowManager owner,
            String text, String heading) {
        title = heading;
        setSize(240,
                155);
        // centre the screen, relative to the owner's offset
        setLocation(MainView.getInstance().screenWidth
                / 2
                - width
                / 2
                - owner.x,
                MainView.getInstance().screenHeight
                / 2
                - height
                / 2
                - owner.y);
        manager = owner;
        // Puts the close button 19 pixels in from the right edge: 240 - 19 = 221.
        int buttonX = width
                - 19;
        closeButton = new Buffer2(buttonX,
                5, 0, 0, "", owner, 1001, 52);
        // The list starts empty, so this first cursor has zero rows; setText below replaces both
        // cursors.
        Vector vector = lines = new Vector<>();
        int listHeight = height
                - 10;
        int size = vector.size();
        listCursor = new Cursor((byte) 1,
                5, 30, listHeight, 120, 12, size);
        Buffer2 button = closeButton;
        short bx = button.x;
        short by = button.y;
        short bw = button.width;
        short bh;
        short bh2 = bh = button.height;
        buttonCursor = new Cursor((byte) 1,
                bx, by, bw, bh, bh2, 1);
        setText(text);
    }

    @Override
    public Vector createItems() {
        Vector vector = new Vector<>();
        Cursor cursor = listCursor;
        short left = cursor.x;
        short top = cursor.y;
        // Items take the cursor objects current at this call, not ones made by later setText
        // calls.
        vector.addElement(new Item3(1000, left, top,
                left + cursor.width,
                top + cursor.height,
                cursor, this));
        Cursor cursor2 = buttonCursor;
        short left2 = cursor2.x;
        short top2 = cursor2.y;
        vector.addElement(new Item3(1001, left2, top2,
                left2 + cursor2.width,
                top2 + cursor2.height,
                cursor2, this));
        // This last item spans the whole screen and has no cursor.
        vector.addElement(new Item3(1000, 0, 0,
                width,
                height,
                null, this));
        return vector;
    }

    public final void setText(String text) {
        try {
            // Only "\r\n" splits rows; a lone "\n" stays inside one row. A null text fails here,
            // before lines is cleared, so the old rows remain.
            String[] rows = text.split("\r\n");
            lines.clear();
            for (int i = 0; i < rows.length; i++) {
                lines.addElement(rows[i]);
            }
            int listHeight = height
                    - 10;
            int size = lines.size();
            // Row height 12 must match the 12-pixel row step used in paint.
            listCursor = new Cursor((byte) 1,
                    5, 30, listHeight, 120, 12, size);
            Buffer2 button = closeButton;
            short bx = button.x;
            short by = button.y;
            short bw = button.width;
            short bh;
            short bh2 = bh = button.height;
            buttonCursor = new Cursor((byte) 1,
                    bx, by, bw, bh, bh2, 1);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public void onItemClicked(Item3 item,
            int x, int y) {
        // 1001 is the close button
        if (item.id == 1001) {
            manager.closeWindow(this);
        }
    }

    @Override
    public void paint(DrawContext g) {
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
                - 3, 1.0F);
        TextRenderer.drawStringOutlined(TextRenderer.titleFont,
                g,
                title,
                width
                / 2, 13, 2, -2560, -16777216);
        beginList(g,
                listCursor);
        for (int row = 0; row
                < lines.size(); row++) {
            if (listCursor.isVisible(row)) {
                TextRenderer.drawString(TextRenderer.textFont,
                        g,
                        lines.elementAt(row)
                        .toString(), 5, row * 12 + 6, 0, -1);
            }
        }
        endList(g);
        // Restore the saved translation so the button is placed from the screen origin, not the
        // list's.
        resetTranslation(g,
                savedX, savedY);
        Bounds3 bounds = closeButton;
        g.translate(bounds.x,
                bounds.y);
        closeButton.paint(g);
        resetTranslation(g,
                savedX, savedY);
    }

    @Override
    public void update() {
        listCursor.update();
        buttonCursor.update();
        Buffer2 button;
        boolean focused;
        // The button shows as focused exactly while its cursor has a selection.
        if (buttonCursor.selectedIndex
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
