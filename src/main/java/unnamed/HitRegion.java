/*
 * Holds a rectangle given by two corner points, with an index, an owner and an optional tag, and
 * derives its width, height and center from those corners. When a Scroller is passed in, the
 * constructors also record the top-left corner's offset from that scroller's position.
 */
package unnamed;

public class HitRegion {
    public long stamp;
    /**
     * offsetX and offsetY stay 0 when no cursor is given, and stamp is not set by either
     * constructor.
     */
    public int offsetY, offsetX, index, x1, y1, x2, y2;
    public BackgroundCacheLoader owner;
    public Scroller cursor;
    public Object tag;


    public HitRegion(int index, int x1, int y1, int x2, int y2,
                 Scroller cursor, BackgroundCacheLoader owner) {
        this.index = index;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.cursor = cursor;
        this.owner = owner;
        if (cursor != null) {
            // The offsets are computed once, at construction; for example, x1 = 50 with cursor.x =
            // 20 gives offsetX = 30.
            offsetX = x1 - cursor.x;
            offsetY = y1 - cursor.y;
        }
    }

    public int getHeight() {
        return y2 - y1;
    }

    public  int getCenterX(){
        // Integer division truncates, so x1 = 3 and x2 = 8 give 3 + 5 / 2 = 5.
        return x1 + (x2 - x1) / 2;
    }

    public int getCenterY(){
        return y1 + (y2 - y1) / 2;
    }

    public int getWidth() {
        return x2 - x1;
    }

    @Override
    public String toString() {
        // Prints each field under the letter labels a to k.
        return "LangLa_jz{a=" + this.owner + ", b=" + this.index + ", c=" + this.x1 + ", d=" + this.y1 + ", e=" + this.x2 + ", f=" + this.y2 + ", g=" + this.offsetX + ", h=" + this.offsetY + ", i=" + this.stamp + ", j=" + this.cursor + ", k=" + this.tag + "}";
    }

    /**
     * Same as the first constructor but also sets tag, which the first constructor leaves null.
     */
    public HitRegion(int index, int x1, int y1, int x2, int y2,
                 Scroller cursor, BackgroundCacheLoader owner, Object tag) {
        this.index = index;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.cursor = cursor;
        this.owner = owner;
        this.tag = tag;
        if (cursor != null) {
            offsetX = x1 - cursor.x;
            offsetY = y1 - cursor.y;
        }
    }
}
