/*
 * Draws an on-screen keyboard over the screen's ordinary widgets: first every component except
 * overlay widgets, then, unless hidden, a backdrop and each key from keyRects, labelled with its
 * character from keyChars for the current layoutIndex. A few key indices get special handling: 31
 * and 39 always draw an icon, 40 shows a layout-switch caption, 41 shows either an icon or ".com",
 * and 45 shows an action caption from Texts. A pressed key also gets a preview bubble drawn one
 * key height plus two pixels higher. When a target widget is set, its text and caret are previewed
 * and the widget is rendered last, on top of the keys.
 */
package unnamed;

/**
 * Reads fields such as keyRects, keyChars, layoutIndex, upperCase, numericOnly and targetWidget
 * but never writes them; keyChars is indexed by layout first and then by key index, in step with
 * keyRects.
 */
public class KeyboardScreen extends KeyboardKeys {

    /** The font of the three tone keys drawn as substitute characters. */
    public static final TextRenderer SYMBOL_FONT = new TextRenderer(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 20));

    /** Types the keys into the field: the Vietnamese tone-mark input method. */
    public final WordWrapper wrapper = new WordWrapper();

    /**
     * Edits the text field on the screen stack: the field moves into the bar above the keys until
     * the edit ends. plain: a plain background; compact: the taller (145 px) keyboard.
     */
    public KeyboardScreen(ScreenStack context, Button item, boolean plain, boolean compact) {
        this.context = context;
        buttonItem = item;
        plainBackground = plain;
        this.compact = compact;
        bottomOffset = compact ? 145 : 120;
        // a number field types on the digit layout
        digitsOnly = item.mode == 2;
        rowIndex = digitsOnly ? 1 : 0;
        container = item.container != null ? item.container : new java.util.Vector();
        font = item.font;
        textColor = item.textColor;
        savedX = item.x;
        savedY = item.y;
        savedWidth = item.width;
        layoutCharacterRows();
        container.remove(item);
        item.visible = true;
        item.setPosition(3, -23);
        item.setSize(width - 6, 20);
        wrapper.field = item;
        wrapper.owner = this;
    }

    /** Types the key that was pressed (a character, or 8 to delete) into the field. */
    @Override
    public void update() {
        if (inputResult >= 0) {
            wrapper.pendingKey = inputResult;
            wrapper.layoutText();
            inputResult = -1;
        }
    }

    /** The keys by id (1000 + index); a tap above the keyboard (5000) ends the edit. */
    @Override
    public java.util.Vector createItems() {
        java.util.Vector items = new java.util.Vector();
        for (int i = 0; i < keys.length; i++) {
            Button key = keys[i];
            items.addElement(key.region = new HitRegion(key.id, key.x, key.y, key.x + key.width, key.y + key.height, null, this));
        }
        items.addElement(new HitRegion(5000, 0, -y, width, -24, null, this));
        return items;
    }

    /** The bar above the keys that the field sits in, and the caret after the typed text. */
    public void drawInputPreview(Canvas g, String text, int caret) {
        g.setColor(-7319266);
        g.fillRect(0, -26, width, 26);
        Button field = buttonItem;
        g.setColor(-1);
        g.fillRect(field.x + 3 + TextRenderer.getWidth(field.font, text.substring(0, caret)), field.y + 3, 1, field.height - 6);
    }

    @Override
    public void paint(Canvas g) {
        try {
            // Overlay widgets are skipped here, and nothing later in this method draws them.
            for (int i = 0; i < components.size(); i++) {
                BackgroundCacheLoader component = (BackgroundCacheLoader) components.elementAt(i);
                if (!(component instanceof KeyboardPopup)) {
                    component.paint(g);
                }
            }
            // When hidden is set, only the components are painted; the backdrop, keys and target
            // preview are all skipped.
            if (!hidden) {
                g.setColor(-7319266);
                // The backdrop starts at the origin and spans width by height, covering whatever
                // components it overlaps.
                g.fillRect(0.0F, 0.0F, width, height);
                // Each key is filled, outlined and then labelled; keyChars[layoutIndex] needs at
                // least keyRects.length entries, or the lookup throws and the rest of the frame is
                // abandoned.
                for (int i = 0; i < keys.length; i++) {
                    g.setColor(-7056866);
                    Button key = keys[i];
                    g.fillRect(key.x, key.y, key.width, key.height);
                    g.setColor(-4489148);
                    Button border = keys[i];
                    g.drawRect(border.x, border.y, border.width, border.height);
                    // The default label is this key's single character in the current layout; the
                    // special keys below replace it.
                    String label = String.valueOf(WordWrapper.CODES[rowIndex][i]);
                    int icon;
                    float iconX;
                    short top;
                    int halfHeight;
                    // The labelled block separates icon keys from text keys: index 31, index 39,
                    // and index 41 with alternate keys in layout 0 set icon, iconX, top and
                    // halfHeight and break out to drawIcon, while every text key ends its
                    // iteration with continue.
                    iconKey: {
                        if (i == 31) {
                            icon = 98;
                            Button rect = keys[i];
                            // The icon is centred horizontally with integer division: for a key at
                            // x=10 of width 40, iconX is 30, and halfHeight is added to top in the
                            // drawIcon call.
                            iconX = rect.x + rect.width / 2;
                            top = rect.y;
                            halfHeight = rect.height / 2;
                        } else {
                            if (i != 39) {
                                // Key 40 reads "?123" in layout 0 and "ABC" in every other layout.
                                if (i == 40) {
                                    // layout switch key
                                    if (rowIndex == 0) {
                                        label = "?123";
                                    } else {
                                        label = "ABC";
                                    }
                                } else if (i == 41) {
                                    // Key 41 becomes an icon key only when alternateKeys is on and
                                    // layoutIndex is 0; in every other case it reads ".com".
                                    if (Config.alternateKeys && rowIndex == 0) {
                                        icon = 38;
                                        Button rect = keys[i];
                                        // This icon sits one pixel right of centre, unlike the
                                        // icons for keys 31 and 39.
                                        iconX = rect.x + rect.width / 2 + 1;
                                        top = rect.y;
                                        halfHeight = rect.height / 2;
                                        break iconKey;
                                    }
                                    label = ".com";
                                } else if (i == 45) {
                                    // Key 45 takes its caption from Texts, choosing the alternate
                                    // one under Config.alternateKeys.
                                    if (Config.alternateKeys) {
                                        label = Texts.alternateActionLabel;
                                    } else {
                                        label = Texts.actionLabel;
                                    }
                                }
                                // Upper-casing applies to every text label, including the
                                // layout-switch, ".com" and action captions.
                                if (upperCase) {
                                    label = label.toUpperCase();
                                }
                                // pressed keys draw their label one pixel lower
                                int pressedOffset = keys[i].isPressed(0) ? 1 : 0;
                                int textColor;
                                // In numeric-only mode every key from index 10 on, except key 45,
                                // gets the other text colour, so only the first ten keys and key
                                // 45 keep -1.
                                if (digitsOnly && i >= 10 && i != 45) {
                                    textColor = -11184811;
                                } else {
                                    textColor = -1;
                                }
                                // Three special labels are not drawn with keyFont: each draws a
                                // substitute character in a size-20 system font and then paints a
                                // small patch in the key fill colour over part of it.
                                if (label.equals("\u02c0")) {
                                    TextRenderer symbolFont = SYMBOL_FONT;
                                    Button rect = keys[i];
                                    short rectX = rect.x;
                                    TextRenderer.drawString(symbolFont,
                                            g, "?",
                                            rect.width / 2 + rectX,
                                            rect.y + rect.height / 2 + pressedOffset + 1, 2, textColor, 0);
                                    g.setColor(-7056866);
                                    Button mark = keys[i];
                                    // Worked example: a key at x=10, y=100, width 40, height 30,
                                    // not pressed, gets a 6 by 3 patch at x=27, y=116, from
                                    // 10-3+20 and 100+15+1+0-5+5.
                                    g.fillRect(mark.x - 3 + mark.width / 2,
                                            mark.y + mark.height / 2 + 1 + pressedOffset - 5 + 5, 6, 3);
                                } else if (label.equals("\u02ca")) {
                                    TextRenderer symbolFont = SYMBOL_FONT;
                                    Button rect = keys[i];
                                    TextRenderer.drawString(symbolFont,
                                            g, "/",
                                            rect.x + rect.width / 2,
                                            rect.y + rect.height / 2 + 1 + pressedOffset, 2, textColor, 0);
                                    g.setColor(-7056866);
                                    Button mark = keys[i];
                                    // The slash and backslash variants use a taller 6 by 5 patch
                                    // starting at the same y as their text anchor.
                                    g.fillRect(mark.x - 3 + mark.width / 2,
                                            mark.y + mark.height / 2 + 1 + pressedOffset - 3 + 3, 6, 5);
                                } else if (label.equals("\u02cb")) {
                                    TextRenderer symbolFont = SYMBOL_FONT;
                                    Button rect = keys[i];
                                    TextRenderer.drawString(symbolFont,
                                            g, "\\",
                                            rect.x + rect.width / 2,
                                            rect.y + rect.height / 2 + 1 + pressedOffset, 2, textColor, 0);
                                    g.setColor(-7056866);
                                    Button mark = keys[i];
                                    g.fillRect(mark.x - 3 + mark.width / 2,
                                            mark.y + mark.height / 2 + 1 + pressedOffset - 3 + 3, 6, 5);
                                } else {
                                    // Ordinary labels use keyFont, centred on the key and moved
                                    // down one pixel plus pressedOffset.
                                    TextRenderer renderer = keyFont;
                                    Button rect = keys[i];
                                    short rectX = rect.x;
                                    TextRenderer.drawString(renderer,
                                            g, label,
                                            rect.width / 2 + rectX,
                                            rect.y + rect.height / 2 + 1 + pressedOffset, 2, textColor, 0);
                                }
                                // A pressed key gets a preview bubble unless it is key 40, 42 or
                                // 45 on the full keyboard; in numeric-only mode only the first ten
                                // keys get one.
                                if (keys[i].isPressed(0) && keys[i].isPressed(0)) {
                                    boolean numeric = digitsOnly;
                                    if (!numeric && i != 40 && i != 42 && i != 45 || numeric && i < 10) {
                                        // preview bubble above the pressed key
                                        g.setColor(-7978471);
                                        Button rect = keys[i];
                                        float bubbleX = rect.x;
                                        short keyTop = rect.y;
                                        short bubbleHeight = rect.height;
                                        // The bubble has the key's size and sits its height plus
                                        // two pixels higher: a key at y=100 of height 30 gets a
                                        // bubble from y=68 to 98.
                                        g.fillRect(bubbleX,
                                                keyTop - bubbleHeight - 2,
                                                rect.width,
                                                bubbleHeight);
                                        g.setColor(-2789047);
                                        Button outline = keys[i];
                                        short outlineX = outline.x;
                                        short outlineTop = outline.y;
                                        short outlineHeight = outline.height;
                                        g.drawRect(outlineX,
                                                outlineTop - outlineHeight - 2,
                                                outline.width,
                                                outlineHeight);
                                        if (label.equals("\u02c0")) {
                                            TextRenderer symbolFont = SYMBOL_FONT;
                                            Button symbolRect = keys[i];
                                            int centerX = symbolRect.x + symbolRect.width / 2;
                                            short symbolTop = symbolRect.y;
                                            short symbolHeight = symbolRect.height;
                                            // Bubble text is centred vertically on the bubble; for
                                            // the same key the y is 100+15-30-2+1 = 84.
                                            TextRenderer.drawString(symbolFont,
                                                    g, "?", centerX, symbolTop + symbolHeight / 2 - symbolHeight - 2 + 1, 2, textColor, 0);
                                            g.setColor(-7912675);
                                            Button markRect = keys[i];
                                            float markX = markRect.x - 3 + markRect.width / 2;
                                            short markTop = markRect.y;
                                            short markHeight = markRect.height;
                                            g.fillRect(markX,
                                                    markTop + markHeight / 2 - markHeight - 2 - 4 + 5, 6, 3);
                                            // Ending the iteration here keeps this key from
                                            // reaching the shared patch and the icon drawing
                                            // below.
                                            continue;
                                        }
                                        float markX;
                                        short markHeight;
                                        int markMiddle;
                                        if (label.equals("\u02ca")) {
                                            TextRenderer symbolFont = SYMBOL_FONT;
                                            Button symbolRect = keys[i];
                                            int centerX = symbolRect.x + symbolRect.width / 2;
                                            short symbolTop = symbolRect.y;
                                            short symbolHeight = symbolRect.height;
                                            TextRenderer.drawString(symbolFont,
                                                    g, "/", centerX, symbolTop + symbolHeight / 2 - symbolHeight - 2, 2, textColor, 0);
                                            g.setColor(-7912675);
                                            Button markRect = keys[i];
                                            markX = markRect.x - 3 + markRect.width / 2;
                                            short markTop = markRect.y;
                                            markHeight = markRect.height;
                                            markMiddle = markTop + markHeight / 2;
                                        } else {
                                            // Any other label is drawn in the bubble with
                                            // FontRenderer.defaultRenderer and a fixed colour of
                                            // -1, ignoring the numeric-mode colour used on the key
                                            // itself.
                                            if (!label.equals("\u02cb")) {
                                                TextRenderer renderer = TextRenderer.defaultFont;
                                                Button textRect = keys[i];
                                                int centerX = textRect.x + textRect.width / 2;
                                                short textTop = textRect.y;
                                                short textHeight = textRect.height;
                                                TextRenderer.drawString(renderer,
                                                        g, label, centerX, textTop + textHeight / 2 - textHeight - 2, 2, -1, 0);
                                                continue;
                                            }
                                            TextRenderer symbolFont = SYMBOL_FONT;
                                            Button symbolRect = keys[i];
                                            int centerX = symbolRect.x + symbolRect.width / 2;
                                            short symbolTop = symbolRect.y;
                                            short symbolHeight = symbolRect.height;
                                            TextRenderer.drawString(symbolFont,
                                                    g, "\\", centerX, symbolTop + symbolHeight / 2 - symbolHeight - 2, 2, textColor, 0);
                                            g.setColor(-7912675);
                                            Button markRect = keys[i];
                                            markX = markRect.x - 3 + markRect.width / 2;
                                            short markTop = markRect.y;
                                            markHeight = markRect.height;
                                            markMiddle = markTop + markHeight / 2;
                                        }
                                        // Shared patch for the slash and backslash bubbles: 6 by 5
                                        // at markMiddle minus the key height minus 2, the same
                                        // offset as their bubble text.
                                        g.fillRect(markX,
                                                markMiddle - markHeight - 2 - 5 + 5, 6, 5);
                                    }
                                }
                                // Text keys finish here, so they never reach the icon drawing
                                // after the labelled block.
                                continue;
                            }
                            // Key 39 uses icon 99, centred the same way as key 31.
                            icon = 99;
                            Button rect = keys[i];
                            iconX = rect.x + rect.width / 2;
                            top = rect.y;
                            halfHeight = rect.height / 2;
                        }
                    }
                    // keys 31, 39 and, in some layouts, 41 show an icon instead of text
                    Assets.drawRegion(g,
                            icon, 0, iconX, top + halfHeight, 3);
                }
                // The target widget is drawn after all keys, so its preview and its own rendering
                // appear on top; with no target, only the keyboard shows.
                Button target = buttonItem;
                if (target != null) {
                    // The preview receives the widget's current text together with its caret
                    // position.
                    drawInputPreview(g,
                            target.getText(),
                            buttonItem.startPos);
                    buttonItem.paint(g);
                }
            }
        } catch (Exception e) {
            // An exception from any step stops the rest of this frame's painting and goes to
            // Log instead of reaching the caller.
            Log.error(e);
        }
    }
}
