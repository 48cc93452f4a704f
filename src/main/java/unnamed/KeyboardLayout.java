/*
 * Builds a five-row on-screen keyboard of 46 keys, sized to the current panel, and fills the label
 * and accented-vowel tables that go with it. Rows alternate between a half-pitch offset and flush
 * left, and the wide keys of the two bottom rows take their widths from keys already placed above
 * them, so the keys must be created in index order. Each key gets the id 1000 plus its index. The
 * character tables are indexed by that same key index, so layout and labels must stay in step.
 */
package unnamed;

import java.util.Vector;

/**
 * The on-screen keyboard is one class in four parts, each extending the one before:
 * KeyboardLayout (the layout and the shared state), KeyboardEditPart (ending an edit), KeyboardKeys
 * (the keys) and KeyboardScreen (drawing, and the start).
 */
public class KeyboardLayout extends BackgroundCacheLoader {

    // the layout
    public boolean compact, plainBackground;
    public int bottomOffset, keyHeight, keyWidth, keyGap, startX, startY;
    public Image backgroundImage;
    public Button[] keys;
    // the keys (KeyboardKeys): the last key, what it typed (-1 nothing, -2 enter), the layout row
    public int lastKey, inputResult = -1, rowIndex, menuState;
    public boolean isPaused, suppressDelete, digitsOnly, upperCase;
    /** The text field being edited. */
    public Button buttonItem;
    public KeyboardPopup popup;
    // the edit (KeyboardEditPart): the field's place, widgets, font and colour before it
    public int offset, savedX, savedY, savedWidth;
    public Vector container;
    public TextRenderer font;
    public int textColor;
    public InputValidator validator;
    public boolean busy;
    // drawing (KeyboardScreen)
    public boolean hidden;
    public TextRenderer keyFont = TextRenderer.defaultFont;
    public TextWrapBase.Listener listener;

    public Button createKey(int x, int y, String label, BackgroundCacheLoader owner, int id, int style) {
        return new Button(x, y, 0, 0, label, owner, id, style);
    }


    public final void layoutCharacterRows() {
        float width;
        float height;
        float scale;
        Image canvas;
        // Compact mode uses a 145-pixel panel with 25-pixel keys, the other mode a 120-pixel panel
        // with 20-pixel keys. Both leave room for five rows, for example 5 + 5*25 + 4*2 = 138 in
        // compact mode.
        if (compact) {
            setSize(Screen.metrics().width, 145);
            setPosition(0, Screen.metrics().height - bottomOffset);
            keyHeight = 25;
            // The background is built only while the field is null, so later calls reuse whatever
            // canvas the first call made.
            if (backgroundImage == null) {
                if (!plainBackground) {
                    // Sizes are in scaled pixels: a 320-wide panel at scale 2 gives a 640 by 290
                    // rectangle in compact mode.
                    width = Screen.metrics().width * Device.getInfo().scaledSize;
                    height = Device.getInfo().scaledSize;
                    scale = 145.0F;
                    canvas = ImageFactory.newCanvas(width, height * scale);
                } else {
                    canvas = ImageFactory.createCanvas(1, 1);
                }
                backgroundImage = canvas;
            }
        } else {
            setSize(Screen.metrics().width, 120);
            setPosition(0, Screen.metrics().height - bottomOffset);
            keyHeight = 20;
            if (backgroundImage == null) {
                if (!plainBackground) {
                    width = Screen.metrics().width * Device.getInfo().scaledSize;
                    height = Device.getInfo().scaledSize;
                    scale = 120.0F;
                    canvas = ImageFactory.newCanvas(width, height * scale);
                } else {
                    canvas = ImageFactory.createCanvas(1, 1);
                }
                backgroundImage = canvas;
            }
        }
        // Eleven keys share the width left after 32 pixels are set aside; a 320-wide panel gives
        // (320 - 32) / 11 = 26.
        keyWidth = (Screen.metrics().width
                - 32) / 11;
        keyGap = 2;
        int centerX = Screen.metrics().width / 2;
        int w = keyWidth;
        int gap = keyGap;
        // Centre a row of ten keys on the screen
        startX = centerX - (w + gap) * 6 + (w + gap) / 2;
        startY = 5;
        keys = new Button[46];
        for (int i = 0; i < 10; i++) {
            Button[] row = keys;
            int a = startX;
            int b = keyWidth;
            int c = keyGap;
            // Row 0 (indices 0 to 9) is shifted by half a pitch, so in the example its keys sit at
            // x = 20 + 28*i.
            row[i] = createKey((b + c) * i + (a + (b + c) / 2),
                    startY, "", this, i + 1000, -1);
            keys[i].setSize(keyWidth, keyHeight);
        }
        // Row 1 (indices 10 to 20) starts flush at startX and is the widest row; its right edge,
        // 312 in the example, is the edge the wide bottom keys line up with.
        for (int i = 0; i < 11; i++) {
            Button[] row = keys;
            int a = i + 10;
            int b = startX;
            int c = keyWidth;
            int d = keyGap;
            row[a] = createKey((c + d) * i + b,
                    d + (startY + keyHeight),
                    "", this, i + 1010, -1);
            keys[a]
                    .setSize(keyWidth, keyHeight);
        }
        for (int i = 0; i < 10; i++) {
            Button[] row = keys;
            int a = i + 21;
            int b = startX;
            int c = keyWidth;
            int d = keyGap;
            // Row 2 (indices 21 to 30) repeats the half-pitch shift. Key 22 lands at x = 48, and
            // its midpoint 61 is the reference used by the wide keys below, so this row must be
            // built first.
            row[a] = createKey((c + d) * i + (b + (c + d) / 2),
                    startY + (keyHeight + d) * 2, "", this, i + 1021, -1);
            keys[a]
                    .setSize(keyWidth, keyHeight);
        }
        // Bottom rows: wide keys stretch to the middle of key 22 or to the right edge of key 36
        Button[] tail = keys;
        int p1 = startX;
        int p2 = startY;
        tail[31] = createKey(p1, (keyHeight + keyGap) * 3 + p2, "", this, 1031, -1);
        Button[] tail2 = keys;
        BackgroundCacheLoader prev = tail2[31];
        Button first = tail2[22];
        // Key 31 reaches from startX to one gap before the midpoint of key 22: 48 + 13 - 6 - 2 =
        // 53 in the example.
        prev.setSize(first.x + first.width / 2 - startX - keyGap,
                keyHeight);
        for (int i = 0; i < 7; i++) {
            Button[] rowsA = keys;
            int a = i + 32;
            // The seven keys 32 to 38 start one gap after key 31, at 61 in the example, so key 38
            // ends at 255.
            int b = startX + rowsA[31].width;
            int c = keyGap;
            int d = (keyWidth + c) * i + (b + c);
            int e = startY;
            rowsA[a] = createKey(d, (keyHeight + c) * 3 + e, "", this, i + 1032, -1);
            keys[a].setSize(keyWidth, keyHeight);
        }
        Button[] rowsB = keys;
        Button next = rowsB[38];
        int i5 = next.x + next.width;
        int i6 = keyGap;
        rowsB[39] = createKey(i5 + i6, startY + (keyHeight + i6) * 3, "", this, 1039, -1);
        Button[] tail3 = keys;
        BackgroundCacheLoader b1 = tail3[39];
        Button b2 = tail3[22];
        // Key 39 is 55 wide with no gap subtracted, so it ends at 257 + 55 = 312, flush with the
        // right edge of row 1.
        b1.setSize(b2.x + b2.width / 2 - startX, keyHeight);
        Button[] tail4 = keys;
        int q2 = startX;
        int q3 = startY;
        tail4[40] = createKey(q2, (keyHeight + keyGap) * 4 + q3, "", this, 1040, -1);
        Button[] tail5 = keys;
        BackgroundCacheLoader t1 = tail5[40];
        Button t2 = tail5[22];
        // Key 40 repeats key 31's width so the left edge of the last row matches the row above.
        t1.setSize(t2.x + t2.width / 2 - startX - keyGap, keyHeight);
        Button[] tail6 = keys;
        Button t3 = tail6[40];
        int t4 = t3.x + t3.width;
        int t5 = keyGap;
        tail6[41] = createKey(t4 + t5, startY + (keyHeight + t5) * 4, "", this, 1041, -1);
        keys[41]
                .setSize(keyWidth, keyHeight);
        Button[] tail7 = keys;
        Button u1 = tail7[41];
        int u2 = u1.x + u1.width;
        int u3 = keyGap;
        tail7[42] = createKey(u2 + u3, startY + (keyHeight + u3) * 4, "", this, 1042, -1);
        Button[] tail8 = keys;
        BackgroundCacheLoader v1 = tail8[42];
        Button v2 = tail8[36];
        // Key 42 starts one pitch left of key 34 and ends where key 36 ends: 173 + 26 + 26 + 2 -
        // 117 = 110, spanning 89 to 199 and covering the columns of keys 33 to 36.
        v1.setSize(v2.x + v2.width + keyWidth + keyGap - tail8[34].x, keyHeight);
        Button[] tail9 = keys;
        Button w1 = tail9[42];
        int w2 = w1.x + w1.width;
        int w3 = keyGap;
        tail9[43] = createKey(w2 + w3, startY + (keyHeight + w3) * 4, "", this, 1043, -1);
        keys[43].setSize(keyWidth, keyHeight);
        Button[] tail10 = keys;
        Button x1 = tail10[43];
        int x2 = x1.x + x1.width;
        int x3 = keyGap;
        tail10[44] = createKey(x2 + x3, startY + (keyHeight + x3) * 4, "", this, 1044, -1);
        keys[44].setSize(keyWidth, keyHeight);
        Button[] tail11 = keys;
        Button y1 = tail11[44];
        int y2 = y1.x + y1.width;
        int y3 = keyGap;
        tail11[45] = createKey(y2 + y3, startY + (keyHeight + y3) * 4, "", this, 1045, -1);
        Button[] tail12 = keys;
        BackgroundCacheLoader z1 = tail12[45];
        Button z2 = tail12[22];
        // Key 45 gets the same 55-pixel width as key 39, so both bottom rows end at 312.
        z1.setSize(z2.x + z2.width / 2 - startX, keyHeight);
        // The keyLabels and toneMarks fields must already hold outer arrays of at least two and
        // six slots, or these stores throw.
        char[][] glyphs = WordWrapper.CODES;
        // Each character sits at the index of the key it labels. The wide keys 31, 39, 40, 42 and
        // 45 carry a space.
        glyphs[0] = new char[]{'\u0103', '\u00e2', '\u00ea', '\u00f4', '\u02cb', '\u02ca', '~', '\u02c0', '.', '\u0111',
                'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p', '\u01b0', 'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l',
                '\u01a1', ' ', 'z', 'x', 'c', 'v', 'b', 'n', 'm', ' ', ' ', '@', ' ', ',', '.', ' '};
        // The second label set keeps the same 46 positions, so switching sets changes labels
        // without changing the layout.
        glyphs[1] = new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0', '@', '#', '$', '%', '&', '-', '+', '(',
                ')', '_', '*', '"', '\'', ':', ';', '!', '?', '\\', '/', '{', '}', ' ', '~', '[', ']', '=', '<', '>',
                '|', ' ', ' ', '_', ' ', ',', '.', ' '};
        // Row 0 holds the plain vowels; rows 1 to 5 hold the same vowels with each tone mark
        char[][] accents = WordWrapper.ALTERNATE_LETTERS;
        // Columns 0 to 11 are lowercase and columns 12 to 23 the matching uppercase letters. A
        // vowel's column in this row selects the same column in every tone row.
        accents[0] = new char[]{'a', '\u0103', '\u00e2', 'o', '\u01a1', '\u00f4', '\u00ea', 'e', '\u01b0', 'u', 'i', 'y',
                'A', '\u0102', '\u00c2', 'O', '\u01a0', '\u00d4', '\u00ca', 'E', '\u01af', 'U', 'I', 'Y'};
        accents[1] = new char[]{'\u00e1', '\u1eaf', '\u1ea5', '\u00f3', '\u1edb', '\u1ed1', '\u1ebf', '\u00e9', '\u1ee9',
                '\u00fa', '\u00ed', '\u00fd', '\u00c1', '\u1eae', '\u1ea4', '\u00d3', '\u1eda', '\u1ed0', '\u1ebe',
                '\u00c9', '\u1ee8', '\u00da', '\u00cd', '\u00dd'};
        accents[2] = new char[]{'\u1ea3', '\u1eb3', '\u1ea9', '\u1ecf', '\u1edf', '\u1ed5', '\u1ec3', '\u1ebb', '\u1eed',
                '\u1ee7', '\u1ec9', '\u1ef7', '\u1ea2', '\u1eb2', '\u1ea8', '\u1ece', '\u1ede', '\u1ed4', '\u1ec2',
                '\u1eba', '\u1eec', '\u1ee6', '\u1ec8', '\u1ef6'};
        accents[3] = new char[]{'\u00e3', '\u1eb5', '\u1eab', '\u00f5', '\u1ee1', '\u1ed7', '\u1ec5', '\u1ebd', '\u1eef',
                '\u0169', '\u0129', '\u1ef9', '\u00c3', '\u1eb4', '\u1eaa', '\u00d5', '\u1ee0', '\u1ed6', '\u1ec4',
                '\u1ebc', '\u1eee', '\u0168', '\u0128', '\u1ef8'};
        accents[4] = new char[]{'\u00e0', '\u1eb1', '\u1ea7', '\u00f2', '\u1edd', '\u1ed3', '\u1ec1', '\u00e8', '\u1eeb',
                '\u00f9', '\u00ec', '\u1ef3', '\u00c0', '\u1eb0', '\u1ea6', '\u00d2', '\u1edc', '\u1ed2', '\u1ec0',
                '\u00c8', '\u1eea', '\u00d9', '\u00cc', '\u1ef2'};
        accents[5] = new char[]{'\u1ea1', '\u1eb7', '\u1ead', '\u1ecd', '\u1ee3', '\u1ed9', '\u1ec7', '\u1eb9', '\u1ef1',
                '\u1ee5', '\u1ecb', '\u1ef5', '\u1ea0', '\u1eb6', '\u1eac', '\u1ecc', '\u1ee2', '\u1ed8', '\u1ec6',
                '\u1eb8', '\u1ef0', '\u1ee4', '\u1eca', '\u1ef4'};
    }
}
