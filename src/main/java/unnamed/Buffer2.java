/*
 * Extends BufferBase with public position, flag and labelling fields; the constructor sets label,
 * source and capacity, then sizes the buffer through resize and setLimit.
 */
package unnamed;

public class Buffer2 extends BackgroundCacheLoader
{
    public long mark;
    public long timestamp;
    public int lastIndex;
    public int limit;
    public int count;
    public boolean dirty;
    public boolean closed;
    public byte state;
    public short kind;

    public Object fAction;

    public Object tag;

    public String label;

    public int capacity;

    // Ready when neither finished nor locked, and either in state 1, open, or isSet(0) holds.
    public boolean isReady() {
        return !this.finished && !locked && (state == 1 || (!closed ? ArrConfig.getInstance().isSet(0) : true));
    }

    public Buffer2(int capacity, int limit, int cpacity, int buff, String source,
                   BackgroundCacheLoader fAction, int
                               stage, int depth) {
        this.lastIndex = -1;
        this.mark = Long.MIN_VALUE;
        this.label = source;
        this.source = fAction;
        this.capacity = stage;
        this.limit = 30;
        // Both arguments are the constructor parameters, which shadow the fields: limit here is
        // the passed value, not the 30 just stored, and capacity is the argument, not the field
        // assigned from stage.
        setPosition(capacity, limit);
        applyCode(depth);
    }

    /** A text field's text (null for a button); maxLength bounds it where it is set above 0. */
    public String text;
    public int maxLength;

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = maxLength > 0 && text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** The field's text as a whole number; 0 when it is not one. */
    public int getValue() {
        try {
            return Integer.parseInt(getText().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean finished;
    public boolean locked;

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * At x, y: an option row (its group a Label): a box, filled while it is the chosen row; a text
     * field: its text (masked in mode 1), else its label as a hint; a button: a box (grey when
     * locked) with its label; a check label (style 0): a box, filled when on, and its text.
     */
    @Override
    public void paint(Canvas g) {
        if (source instanceof Label) {
            g.setColor(-1);
            g.drawRect(x + 2, y + 5, 10, 10);
            if (((Label) source).state == capacity) {
                g.fillRect(x + 4, y + 7, 7, 7);
            }
            TextRenderer.drawString(TextRenderer.defaultFont, g, label, x + 18, y + height / 2, 0, -1);
            return;
        }
        if (text != null) {
            g.setColor(0xFFF0F0F0);
            g.fillRect(x, y, width, height);
            g.setColor(0xFF202020);
            g.drawRect(x, y, width - 1, height - 1);
            String shown = text.isEmpty() ? label : kind == 1 ? "*".repeat(text.length()) : text;
            TextRenderer.drawString(TextRenderer.defaultFont, g, shown, x + 3, y + height / 2, 0, text.isEmpty() ? 0xFF808080 : 0xFF000000);
            return;
        }
        if (kind == 0) {
            g.setColor(0xFFFFFFFF);
            g.fillRect(x, y + 2, height - 4, height - 4);
            g.setColor(state == 1 ? 0xFF2E7D32 : 0xFFFFFFFF);
            g.fillRect(x + 2, y + 4, height - 8, height - 8);
            TextRenderer.drawString(TextRenderer.defaultFont, g, label, x + height, y + height / 2, 0, -1, 0xFF000000);
            return;
        }
        g.setColor(locked ? 0xFF808080 : 0xFF2F6DB5);
        g.fillRect(x, y, width, height);
        g.setColor(0xFFFFFFFF);
        g.drawRect(x, y, width - 1, height - 1);
        TextRenderer.drawString(TextRenderer.defaultFont, g, label, x + width / 2, y + height / 2, 2, -1, 0xFF000000);
    }

    /** A click: a check label toggles and sends its id as an event to its owner; a button, field or option row passes the click on. */
    @Override
    public void onItemClick(Item3 item, int x, int y) {
        if (kind == 0 && text == null && !(source instanceof Label)) {
            state = (byte) (1 - state);
            source.onEvent(capacity, this, item);
            return;
        }
        source.onItemClick(item, x, y);
    }
    /** The owner that gets the button's clicks. */
    public BackgroundCacheLoader source;


    /*
     * Maps an integer code to a width and height on this BaseScreen subclass through one switch,
     * storing the code in lastCode before anything else. A few codes also set timeoutTicks. Three of
     * the size choices depend on runtime state, read from Host.current().supports(15) and from
     * DisplayConfig's scaleLevel. Every matched case calls setSize once and returns at once, so no
     * case falls through into another.
     */
    // Picks the size that belongs to the given code; codes not listed leave the size as it is.
    public void applyCode(int code) {
        // lastCode is written before the switch, so it changes even for codes that reach the
        // default branch. The cast to short keeps only the low 16 bits. Every listed code fits in
        // that range, but a value such as 70000 would be stored as 4464.
        kind = (short)code;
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
                limit = -10;
                setSize(60, 23);
                return;
            }
            case 6: {
                setSize(22, 22);
                return;
            }
            case 7: {
                limit = -10;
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
                limit = -10;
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
                limit = 40;
                setSize(28, 28);
                return;
            }
            case 17: {
                limit = 40;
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
                if(Screen.metrics().scaleLevel > 2) {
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
            // lastCode already holds it. lastCode can therefore disagree with the current size:
            // applyCode(38) followed by applyCode(5) leaves the size at 16 by 16 with lastCode set
            // to 5.
            default:
                return;
        }
    }
}
