/*
 * Builds a small text bubble whose size follows its message. The constructor strips listed words
 * from the message once their total count passes four, wraps the rest to fit, and sizes the bubble
 * from the wrapped lines, with a minimum of 40 by 20. isExpired places the bubble centered above
 * an anchor point and reports whether more than 7500 ms have passed since construction. drawBanner
 * reads the position isExpired stored, so isExpired must run first.
 */
package unnamed;

import java.util.Vector;

public class TextBanner extends BackgroundCacheLoader {
    public Vector lines = new Vector();
    public int lineHeight = 8;
    public String text;
    public String[] wrapped;
    public long timestamp;
    /** The bubble's size and its top-left corner (set by isExpired). */
    public short bannerWidth, bannerHeight, startX, startY;

    @Override
    public void setSize(int width, int height) {
        super.setSize(width, height);
        bannerWidth = (short) width;
        bannerHeight = (short) height;
    }

    public TextBanner(String s) {
        if (s.length() <= 0) {
            s = "...";
        }
        // text keeps the message before any words are stripped below; only the stripped copy s is
        // wrapped.
        this.text = s;
        setSize(80, 20);
        // while more than four listed words occur, strip one occurrence from the text and scan again
        outer:
        while (true) {
            boolean bl = true;
            while (bl) {
                int i = 0;
                try {
                    String sLC = s.toLowerCase();
                    int j = 0;
                    // Each match is cut from the lowercase copy and j is reset to -1 so the scan
                    // restarts from the first word, so i counts every occurrence, not just
                    // distinct words.
                    while (j < LineBreak.breaks.length) {
                        int k = sLC.indexOf(LineBreak.breaks[j].word);
                        if (k >= 0) {
                            if (++i > 4) {
                                // On the fifth occurrence found, the first occurrence of that word
                                // is removed from the real text and the whole count starts over.
                                int l = s.toLowerCase().indexOf(LineBreak.breaks[j].word);
                                s = s.substring(0, l) + s.substring(l + LineBreak.breaks[j].word.length(), s.length());
                                continue outer;
                            }
                            sLC = sLC.substring(0, k) + sLC.substring(k + LineBreak.breaks[j].word.length(), sLC.length());
                            j = -1;
                        }
                        ++j;
                    }
                    bl = false;
                }
                catch (Exception exception) {
                    break;
                }
            }
            break;
        }
        int i = this.lines.size() * 20;
        this.timestamp = Clock.now();
        // Wraps to 70, the initial width 80 minus a margin of 10, then shrinks to the widest line
        // plus 10, e.g. a widest line of 50 gives width 60.
        this.wrapped = TextRenderer.wrapText(TextRenderer.defaultFont, s, this.bannerWidth - 10);
        int j = TextRenderer.widest(TextRenderer.defaultFont, this.wrapped) + 10;
        if (j < this.bannerWidth) {
            this.bannerWidth = (short) j;
        }
        if (this.bannerWidth < i) {
            this.bannerWidth = (short) i;
        }
        // One lineHeight per wrapped line plus one spare, e.g. 3 lines at 8 give 32.
        this.bannerHeight = (short) (this.wrapped.length * this.lineHeight + this.lineHeight);
        if (this.wrapped.length * this.lineHeight + this.lineHeight > 20) {
            this.bannerHeight = (short) (this.wrapped.length * this.lineHeight + this.lineHeight);
        }
        if (this.lines.size() > 0) {
            this.bannerHeight += (short) 16;
        }
        if (this.bannerWidth < 40) {
            this.bannerWidth = 40;
        }
        // e.g. a single wrapped line gives height 16, raised here to 20.
        if (this.bannerHeight < 20) {
            this.bannerHeight = 20;
        }
    }

    // places the banner above (x, y); true once it has been shown for more than 7.5 seconds
    public boolean isExpired(int x, int y) {
        // e.g. x 100 and width 60 give startX 70; startY leaves 7 pixels between the bubble's
        // bottom and y.
        this.startX = (short)(x - this.bannerWidth / 2);
        this.startY = (short)(y - this.bannerHeight - 7);
        if (Clock.now() - this.timestamp > 7500L) {
            return true;
        }
        return false;
    }

    // draws the banner
    public void drawBanner(Canvas c) {
        c.setColor(-7056866);
        // Uses the position from the latest isExpired call; before any call both coordinates are
        // still 0.
        drawFrame(c, this.startX, this.startY, this.bannerWidth, this.bannerHeight, -12, 380, -12);
        Assets.drawRegion(c, 381, 0, this.startX + this.bannerWidth / 2 + 3, this.startY + this.bannerHeight + 7, 33);
        c.flush();
        for (int i = 0; i < this.wrapped.length; ++i) {
            TextRenderer.drawString(TextRenderer.defaultFont, c, this.wrapped[i], this.startX + this.bannerWidth / 2, this.startY + this.lineHeight + this.lineHeight * i, 2, -1, 0);
        }
    }
}
