/*
 * The button and text field: a button, a check label (style 0) or a text field at x, y; its style code
 * (applyCode) sizes it, and its id goes with its clicks to its owner (source).
 */
package unnamed;

import java.util.Vector;

public class Button extends BackgroundCacheLoader
{
    public long mark;
    public long timestamp;
    public int lastIndex;
    public int timeoutTicks;
    public int count;
    public boolean dirty;
    public boolean closed;
    public byte state;
    public short style;

    public Object fAction;

    public Object tag;

    public String label;

    public int id;

    // Ready when neither finished nor locked, and either in state 1, open, or isSet(0) holds.
    public boolean isReady() {
        return !this.finished && !locked && (state == 1 || (!closed ? ArrConfig.getInstance().isSet(0) : true));
    }

    public Button(int x, int y, int width, int height, String label,
                   BackgroundCacheLoader owner, int
                               id, int style) {
        this.lastIndex = -1;
        this.mark = Long.MIN_VALUE;
        this.label = label;
        this.source = owner;
        this.id = id;
        this.timeoutTicks = 30;
        setPosition(x, y);
        applyCode(style);
    }

    /** The corner radius a dialog gives its field (the gift code's is 30); the boxes are drawn square. */
    public int cornerRadius;
    /** A focused button shows lighter. */
    public boolean focused;

    public void setEnabled(boolean enabled) {
        disabled = !enabled;
    }

    public void setVisible(boolean visible) {
        hidden = !visible;
    }

    /** The number the field holds: its text read as an int, 0 when it is none. */
    public int getValue() {
        try {
            return Integer.parseInt(getText().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean finished;
    public boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * At x, y: a text field: a box with its text (stars in mode 1, a password; its hint, grey, while
     * empty); a button: a box (grey when locked or disabled, lighter when focused) with its label; a
     * check label (style 0): a box, filled when on, and its text.
     */
    @Override
    public void paint(Canvas g) {
        if (text != null) {
            drawPanel(g, x, y, width, height, -1, -1, -1);
            TextRenderer.drawString(font, g, text.isEmpty() ? label : mode == 1 ? "*".repeat(text.length()) : text, x + 3, y + height / 2, 0, text.isEmpty() ? 0xFF808080 : textColor);
            return;
        }
        if (style == 0) {
            g.setColor(0xFFFFFFFF);
            g.fillRect(x, y + 2, height - 4, height - 4);
            g.setColor(state == 1 ? 0xFF2E7D32 : 0xFFFFFFFF);
            g.fillRect(x + 2, y + 4, height - 8, height - 8);
            TextRenderer.drawString(TextRenderer.defaultFont, g, label, x + height, y + height / 2, 0, -1, 0xFF000000);
            return;
        }
        g.setColor(locked || disabled ? 0xFF808080 : focused ? 0xFF5F8FBF : 0xFF2F6DB5);
        g.fillRect(x, y, width, height);
        g.setColor(0xFFFFFFFF);
        g.drawRect(x, y, width - 1, height - 1);
        // A button with no label (a close box) shows an x.
        TextRenderer.drawString(TextRenderer.defaultFont, g, label == null || label.isEmpty() ? "x" : label, x + width / 2, y + height / 2, 2, -1, 0xFF000000);
    }

    /**
     * A click selects the button (onSelect); then a tapped text field takes its text
     * (TileRenderer.showDialog); a check label toggles and sends its id as an event to its owner; a
     * button passes the click on.
     */
    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        onSelect();
        if (text != null) {
            TileRenderer.showDialog(this, text, name, x, y, false);
            return;
        }
        if (style == 0) {
            state = (byte) (1 - state);
            source.onEvent(id, this, item);
            return;
        }
        source.onItemClick(item, x, y);
    }
    /** Runs when the button is clicked, before the click is handled; a subclass acts on it. */
    public void onSelect() {
    }

    /** A layout's slide offset of the button. */
    public short offset;

    /** The owner that gets the button's clicks. */
    public BackgroundCacheLoader source;

    /** A text field's text; null for a button. A field shows its label as a hint while the text is empty. */
    public String text;
    public int maxLength = 50;
    /** The caret: an index into the text. */
    public int startPos;
    public boolean modified;
    /** 2: a number, clamped to minValue..maxValue when an edit ends. */
    public int mode;
    public int minValue = Integer.MIN_VALUE, maxValue = Integer.MAX_VALUE;
    /** The widgets the field is shown among; the keyboard takes it out while it edits it. */
    public Vector container;
    public TextRenderer font = TextRenderer.defaultFont;
    public int textColor = -1;
    /** Set while the keyboard edits the field. */
    public boolean visible;
    /** The hit region last handed out; held while its stamp is set. */
    public HitRegion region;
    /** Auto-repeat: when the press began or the last repeat went, and whether the delay passed. */
    public long lastReset;
    public boolean hasPendingFlag;

    /** An empty text field (style 13) at (x, y), w wide: its hint, its owner, its id and its mode. */
    public Button(int x, int y, int w, String hint, BackgroundCacheLoader owner, int id, int mode) {
        this(x, y, w, 20, hint, owner, id, 13);
        setSize(w, 20);
        this.mode = mode;
        text = "";
    }

    /** The text; a field made with its text in the label (text null) gives the label. */
    public String getText() {
        return text == null ? label : text;
    }

    public void setText(String text) {
        this.text = text;
        startPos = text.length();
        modified = true;
    }

    /** Where the line the caret is on starts in the text: a field has one line. */
    public int lineWidth() {
        return 0;
    }

    /** Writes s over the text from index from up to the caret and puts the caret at to. */
    public void setLine(String s, int from, int to) {
        text = text.substring(0, from) + s + text.substring(startPos);
        startPos = to;
    }

    /** A control key: 8 deletes the character before the caret. */
    public void printText(int code) {
        if (code == 8 && startPos > 0) {
            text = text.substring(0, startPos - 1) + text.substring(startPos);
            startPos--;
        }
    }

    /**
     * The button's hit region, in its owner's coordinates, unless it is hidden or disabled; a new
     * Vector on every call.
     */
    @Override
    public Vector createItems() {
        Vector items = new Vector();

        if(!hidden && !disabled) {
            items.addElement(region = new HitRegion(id, x, y, x + width, y + height, null, this, this));
        }
        return items;
    }

    /**
     * While the button is held: arrow buttons (styles 57, 58, 49 and 244) repeat their click after
     * 400 ms, then at most once per 60 ms. lastReset and hasPendingFlag are cleared once it is let go.
     */
    @Override
    public void update() {
        // Nothing runs while hidden or disabled, including the setting-driven send at the end.
        if (!hidden && !disabled) {
            if (isPressed(0)) {
                short s = style;
                if (s != 57 && s != 58 && s != 49 && s != 244) {
                    checkConnection(s);
                }
                else if (lastReset == 0L) {
                    // For codes 57, 58, 49 and 244, the first pass only records the time; the flag
                    // is set after 400 ms, then resends go out at most once per 60 ms.
                    lastReset = Clock.now();
                }
                else if (!hasPendingFlag) {
                    if (Clock.now() - lastReset > 400L) {
                        hasPendingFlag = true;
                    }
                }
                else if (Clock.now() - lastReset > 60L) {
                    lastReset = Clock.now();
                    Dispatcher.sendTo(tag, source, this);
                }
                // Runs on every pending pass, whatever the code.
                Dispatcher.read(tag, source);
            }
            else {
                if (GameContext.getInstance().count > 0L
                  && style == 942) {
                    Node.getState().clearAll();
                }
                // Restarts both the first-pass branch for 942 and the resend delay.
                lastReset = 0L;
                hasPendingFlag = false;
            }
            if (ArrConfig.getInstance().isSet(5)) {
                // Sends on every update while this setting is on, outside the pacing above.
                Dispatcher.sendTo(tag, source, this);
            }
        }
    }

    public boolean isPressed(int pointer) {
        return region != null && region.stamp != 0;
    }

    /*
     * Maps an integer code to a width and height on this BaseScreen subclass through one switch,
     * storing the code in style before anything else. A few codes also set timeoutTicks. Three of
     * the size choices depend on runtime state, read from Host.current().supports(15) and from
     * DisplayConfig's scaleLevel. Every matched case calls setSize once and returns at once, so no
     * case falls through into another.
     */
    // Picks the size that belongs to the given code; codes not listed leave the size as it is.
    public void applyCode(int code) {
        // style is written before the switch, so it changes even for codes that reach the
        // default branch. The cast to short keeps only the low 16 bits. Every listed code fits in
        // that range, but a value such as 70000 would be stored as 4464.
        style = (short)code;
        switch (code) {
            // Case order has no effect because each label is a distinct constant. Grouped labels,
            // such as -3 through -6, all share the size of their block.
            case -2: {
                setSize(20, 20);
                return;
            }
            case -3:
            case -4:
            case -5:
            case -6: {
                setSize(44, 20);
                return;
            }
            case -7: {
                setSize(50, 20);
                return;
            }
            case -8: {
                // Only some codes touch timeoutTicks: -8, 7, 9 and -27 set it to -10, while 16 and
                // 17 set it to 40. Every other code keeps whatever an earlier call left, so
                // applyCode(16) followed by applyCode(6) leaves timeoutTicks at 40.
                timeoutTicks = -10;
                setSize(60, 23);
                return;
            }
            case 6: {
                setSize(22, 22);
                return;
            }
            case 7: {
                timeoutTicks = -10;
                setSize(74, 23);
                return;
            }
            case 38: {
                setSize(16, 16);
                return;
            }
            case 39: {
                setSize(14, 14);
                return;
            }
            case 42: {
                setSize(30, 30);
                return;
            }
            case 43: {
                setSize(18, 18);
                return;
            }
            case 81: {
                setSize(20, 20);
                return;
            }
            case 82: {
                setSize(20, 20);
                return;
            }
            // These far-negative codes are ordinary cases with fixed sizes and no timeout change.
            // Their place in the switch does not matter.
            case -2910: {
                setSize(64, 64);
                return;
            }
            case -2909: {
                setSize(44, 20);
                return;
            }
            case -2908: {
                setSize(12, 12);
                return;
            }
            case -2907: {
                setSize(20, 20);
                return;
            }
            // Codes -27 and 9 do exactly what case 7 does: they set the -10 timeout and the 74 by
            // 23 size.
            case -27:
            case 9: {
                timeoutTicks = -10;
                setSize(74, 23);
                return;
            }
            case -25:
            case 23:
            case 33:
            case 54:
            case 244:
            case 942: {
                setSize(16, 16);
                return;
            }
            case -24: {
                setSize(70, 23);
                return;
            }
            case -23:
            case -22:
            case -21:
            case -20:
            case -19:
            case -18: {
                setSize(20, 20);
                return;
            }
            case -17: {
                setSize(68, 18);
                return;
            }
            case -16:
            case 722:
            case 728:
            case 734: {
                setSize(16, 14);
                return;
            }
            case -15:
            case -14:
            case -13:
            case -12:
            case 554: {
                // The size for -12 through -15 and 554 is decided when the call is made. It is 33
                // by 33 when supports(15) is true and 25 by 25 otherwise, so the same code can
                // give different sizes on different hosts.
                if(Host.current().supports(15)) {
                    setSize(33, 33);
                    return;
                }
                setSize(25, 25);
                return;
            }
            case -11: {
                setSize(22, 30);
                return;
            }
            case -10: {
                setSize(102, 20);
                return;
            }
            case -9: {
                setSize(44, 20);
                return;
            }
            case 25: {
                setSize(28, 20);
                return;
            }
            case 36:
            case 49:
            case 84:
            case 85:
            case 455:
            case 522:
            case 647:
            case 648:
            case 660:
            case 687:
            case 1023:
            case 1024:
            case 1025:
            case 1026:
            case 3091: {
                setSize(20, 20);
                return;
            }
            case 52: {
                setSize(14, 14);
                return;
            }
            case 61: {
                setSize(30, 30);
                return;
            }
            case 86: {
                setSize(18, 18);
                return;
            }
            case 245:
            case 715:
            case 1027: {
                setSize(14, 14);
                return;
            }
            case 286:
            case 287: {
                setSize(15, 12);
                return;
            }
            case 288: {
                setSize(15, 14);
                return;
            }
            case 373: {
                setSize(50, 16);
                return;
            }
            case 374: {
                setSize(16, 16);
                return;
            }
            case 382: {
                setSize(16, 16);
                return;
            }
            case 398: {
                setSize(18, 16);
                return;
            }
            case 457: {
                setSize(52, 18);
                return;
            }
            case 460:
            case 620: {
                setSize(25, 25);
                return;
            }
            case 672: {
                setSize(67, 32);
                return;
            }
            case 709: {
                setSize(60, 60);
                return;
            }
            case 716: {
                setSize(30, 30);
                return;
            }
            case 12: {
                setSize(16, 16);
                return;
            }
            case 13: {
                setSize(100, 24);
                return;
            }
            case 14: {
                setSize(20, 20);
                return;
            }
            case 15: {
                setSize(70, 22);
                return;
            }
            case 16: {
                // Codes 16 and 17 are the only ones that give a positive timeout.
                timeoutTicks = 40;
                setSize(28, 28);
                return;
            }
            case 17: {
                timeoutTicks = 40;
                // Code 17 tests the same flag as the -12 group but the other way round: without
                // support it gets 44 by 44, with support 60 by 60. The timeout of 40 is set before
                // the branch, so both outcomes carry it.
                if(!Host.current().supports(15)) {
                    setSize(44, 44);
                    return;
                }
                setSize(60, 60);
                return;
            }
            case 18: {
                setSize(30, 30);
                return;
            }
            case 19: {
                setSize(30, 30);
                return;
            }
            case 20: {
                // Only a scaleLevel of 3 or above gives 80 by 80; levels 2, 1, 0 and lower get 60
                // by 60. The level is read on each call, so a later change is seen only when
                // applyCode runs again.
                if(Device.getInfo().scaledSize > 2) {
                    setSize(80, 80);
                    return;
                }
                setSize(60, 60);
                return;
            }
            case 21: {
                setSize(74, 15);
                return;
            }
            case 57:
            case 58: {
                setSize(16, 16);
                return;
            }
            case 59: {
                setSize(22, 30);
                return;
            }
            case 65: {
                setSize(18, 18);
                return;
            }
            case 66: {
                setSize(18, 18);
                return;
            }
            case 67: {
                setSize(20, 20);
                return;
            }
            case 73: {
                setSize(20, 17);
                return;
            }
            case 74: {
                setSize(18, 18);
                return;
            }
            case 75:
            case 76:
            case 77:
            case 78: {
                setSize(20, 20);
                return;
            }
            case 79: {
                setSize(73, 83);
                return;
            }
            // An unlisted code returns without calling setSize or touching timeoutTicks, yet
            // style already holds it. style can therefore disagree with the current size:
            // applyCode(38) followed by applyCode(5) leaves the size at 16 by 16 with style set
            // to 5.
            default:
                return;
        }
    }

    /** Sets the field's text to the number. */
    public void setCount(int count) {
        setText(String.valueOf(count));
    }

    /** The turn (a Draw.fillBar rotation) a pad's frame and knob square are drawn with. */
    public int sidePad;

    /** The held button's connection check (style 942): see update. */
    public void checkConnection(short s) {
                    if (s == 942) {
                        try {
                            // A zero lastReset marks the first pass for this request; later passes
                            // use the count-based wait below.
                            if (lastReset == 0L) {
                                Node.getState();
                                if (!Node.isOpen()) {
                                    lastReset = Clock.now();
                                    GameContext.getInstance().reset(Messages.notOpen);
                                    return;
                                }
                                GameContext.getInstance().count = lastReset = Clock.now();
                                // recent text is still fresh: close without resending
                                if (Node.text.length() > 0
                                  && Clock.now() - Node.timeout < 30000L) {
                                    Node.close(false);
                                    return;
                                }
                                Node.text = "";
                                Packet packetData = Packet.create((byte) -34);
                                packetData.setEnabled(false);
                                packetData.reset();
                            }
                            else if (GameContext.getInstance().count > 0L) {
                                // Example: 1500 ms after count was set, with an active state and a
                                // BaseHandler target, the slow-response notice fires; past 10000
                                // ms, or with another target, all state is cleared.
                                long diff = Clock.now() - GameContext.getInstance().count;
                                if (diff <= 10000L && GameContext.getInstance().target instanceof BaseHandler) {
                                    if (diff > 1000L && Node.getState().active) {
                                        GameContext.getInstance().showMessage(Messages.slowResponse, -3407617);
                                    }
                                }
                                else {
                                    Node.getState().clearAll();
                                }
                            }
                        }
                        catch (Exception ignored) {
                        }
                    }
    }
}
