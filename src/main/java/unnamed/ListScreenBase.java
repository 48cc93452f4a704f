package unnamed;

import java.util.Vector;

/**
 * An effect sequencer the game view ticks (ItemListLayout): each step it spawns the particles of its
 * sequence (getSequence(), by type) around its origin and keeps the live ones, repeating selectedIndex
 * times (-1 for ever). Its particles take the scale of currentEntry.
 */
public abstract class ListScreenBase extends cbBlock {
    /** -1 before the first step, so the first increment gives step 0. */
    public int stepCount = -1;
    public int itemTotal;
    public int selectedIndex;
    public ElementEntry currentEntry;
    public boolean facingLeft;
    public int originX;
    public int originY;
    public byte layer;
    public Vector visibleItems = new Vector();

    public abstract void layoutItems();

    @Override
    public void update() {
        layoutItems();
    }

    @Override
    public void paint(Canvas g) {
        for (int i = 0; i < visibleItems.size(); i++) {
            ((cbBlock) visibleItems.elementAt(i)).paint(g);
        }
    }
}
