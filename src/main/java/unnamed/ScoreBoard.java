package unnamed;

import java.util.Vector;

/**
 * The HUD's score board (AppHolder.scoreBoard, also AppHolder.sprite): its entries (ScoreEntry, best
 * first) and the box that shows them. The box's shown width and height are position and cursor,
 * which widthAnimation and heightAnimation move toward their targets; open, it grows to the
 * expanded size, closed, to nothing. displayMode 1 keeps it open and 2 closed.
 */
public class ScoreBoard extends BackgroundCacheLoader {

    public Vector entries = new Vector();

    public int expandedWidth, expandedHeight;

    public byte displayMode;

    public boolean open;

    public Frame widthAnimation = new Frame(this, (byte) 2, 0), heightAnimation = new Frame(this, (byte) 3, 0);

    public void setOpen(boolean open) {
        this.open = open;
        widthAnimation.start(open ? expandedWidth : 0);
        heightAnimation.start(open ? expandedHeight : 0);
    }

    /** Shown: the box is open. */
    public boolean isActive() {
        return open;
    }
}
