/*
 * Runs a staged slide-in animation that moves a row or column of items, one item at a time, from a
 * starting offset to the anchor point cx, cy. layout places every item according to step and
 * restarts the sequence, and then each update call moves only the item at index. The distance
 * moved per tick grows by speed each tick, so motion accelerates until the item reaches its
 * target. When an item arrives it is snapped into place, elapsed is reset and index moves on.
 * active clears after the last item, and a 100-tick limit snaps every item into place.
 */
package unnamed;

import java.util.Vector;

public class PageScheduler extends XYEntity {
    /**
     * Animated items, created by the constructors and moved strictly in list order.
     */
    public Vector items = new Vector();
    /**
     * Position in items of the item now moving; it reaches items.size() once the sequence is over.
     */
    public int index;

    /**
     * Distance from the anchor at which layout starts each item, along the direction of travel.
     */
    public int offset;

    /**
     * Selects both the starting arrangement in layout and the slide method update calls; 6 and
     * values above 8 match no case.
     */
    public int step;
    public int speed;

    /**
     * Distance added to the current item this tick; it grows by speed every tick and returns to 0
     * on arrival, so each item starts slowly again.
     */
    public int elapsed;
    /**
     * Ticks since the last layout, checked against the 100-tick limit in update.
     */
    public int tickCounter;
    public int spacing = 5;

    public boolean active;

    /**
     * Creates count items, then lays them out relative to the anchor at 0, 0.
     */
    public PageScheduler(int minX, int maxX, int offset, int speed, byte step, int count) {
        for (int i = 0; i < count; i++) {
            items.addElement(new BackgroundCacheLoader());
        }

        set(0, 0);
        this.offset = offset;
        this.step = step;
        this.speed = speed;
        // Runs last because it reads step, offset and the item sizes.
        layout();
    }

    public final void slideLeft() {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);

        // Moves are cumulative: with speed 4 and offset 30 the item moves 4, 8, 12 and then 16,
        // reaching 40 past its start, and is clamped on the fourth tick.
        item.cx -= elapsed;
        if (item.cx <= cx) {
            item.cx = cx;
            elapsed = 0;
            index++;

            if (index >= items.size()) {
                active = false;
            }
        }
    }

    /**
     * Returns the current x of the item at the given position.
     */
    public int getOffset(int index) {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);

        return item.cx;
    }

    public final void slideUp() {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);

        item.cy -= elapsed;


        if (item.cy <= cy) {
            item.cy = cy;
            elapsed = 0;
            index++;

            if (index >= items.size()) {
                active = false;
            }
        }
    }

    public void update() {
        if (active) {
            // Adding before moving means the first tick of each item moves exactly speed.
            elapsed += speed;
            tickCounter++;

            // Failsafe: force every item into place after 100 ticks
            if (tickCounter > 100) {
                for (int i = 0, len = items.size(); i < len; i++) {
                    BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(i);

                    item.cx = cx;
                    item.cy = cy;
                }

                elapsed = 0;
                // Marks every item as done, so a later layout is needed to run the sequence again.
                index = items.size();
                active = false;
                return;
            }

            // For a step with no case nothing moves, and the sequence ends only through the
            // 100-tick limit.
            switch (step) {
                case 0:
                    slideRight();
                    break;
                case 1:
                    slideLeft();
                    break;
                case 3:
                case 4:
                    slideLeftToPrevious();
                    break;
                case 2:
                case 5:
                    slideRightToPrevious();
                    break;
                case 7:
                    slideDown();
                    break;
                case 8:
                    slideUp();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Resets the counters and places each item at its start. Steps 0 and 1 stack items vertically,
     * 7 and 8 spread them horizontally, and 2 to 5 start every item on the same spot.
     */
    public final void layout() {
        elapsed = 0;
        index = 0;
        active = true;
        tickCounter = 0;

        for (int i = 0; i < items.size(); i++) {
            BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(i);
            int anchorX = 0;
            int anchorY = 0;

            switch (step) {
                case 1:
                    anchorX = cx + offset;
                    // Stacks items down from max: with span 20 and spacing 5, item 2 starts at
                    // max + 50.
                    anchorY = cy + (i * (item.height + spacing));
                    break;
                case 0:
                    anchorX = cx - offset;
                    anchorY = cy + (i * (item.height + spacing));
                    break;
                case 2:
                case 4:
                    anchorX = cx - offset;
                    anchorY = cy;
                    break;
                case 3:
                case 5:
                    anchorX = cx + offset;
                    anchorY = cy;
                    break;
                case 7:
                    anchorX = cx + (i * (item.width + spacing));
                    anchorY = cy - offset;
                    break;
                case 8:
                    anchorX = cx + (i * (item.width + spacing));
                    anchorY = cy + offset;
                    break;
                default:
                    // Items under an unmatched step keep whatever position they already had.
                    continue;
            }
            item.set(anchorX, anchorY);
        }
    }

    /**
     * Slides the current item right until it stops before the item that arrived before it, so the
     * items end up in a packed row.
     */
    public final void slideRightToPrevious() {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);
        int nextPos = cx;

        // The first item has no predecessor, so its stop is the anchor x itself.
        if (index > 0) {
            BackgroundCacheLoader prev = (BackgroundCacheLoader) items.elementAt(index - 1);

            // Each item stops one gap plus spacing short of the one before it: prev.pos 100 and
            // gap 20 give 75.
            nextPos = prev.cx - prev.width - spacing;
        }
        item.cx += elapsed;

        if (item.cx >= nextPos) {
            item.cx = (short) nextPos;
            elapsed = 0;
            index++;

            if (index >= items.size()) {
                active = false;
            }
        }
    }

    /**
     * Slides the current item right until it reaches the anchor x.
     */
    public final void slideRight() {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);

        item.cx += elapsed;

        if (item.cx >= cx) {
            item.cx = cx;
            elapsed = 0;
            index++;

            if (index >= items.size()) {
                active = false;
            }
        }
    }

    /**
     * Slides the current item down until it reaches the anchor y.
     */
    public final void slideDown() {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);

        item.cy += elapsed;
        if (item.cy >= cy) {
            item.cy = cy;
            elapsed = 0;

            index++;
            if (index >= items.size()) {
                active = false;
            }
        }
    }

    /**
     * Slides the current item left until it stops just past the right edge of the item before it.
     */
    public final void slideLeftToPrevious() {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);
        int nextPos = cx;

        if (index > 0) {
            BackgroundCacheLoader prev = (BackgroundCacheLoader) items.elementAt(index - 1);
            // Mirror of slideRightToPrevious: prev.pos 100 and gap 20 give a stop at 125.
            nextPos = spacing + (prev.cx + prev.width);
        }
        item.cx -= elapsed;

        if (item.cx <= nextPos) {
            item.cx = (short) nextPos;
            elapsed = 0;
            index++;

            if (index >= items.size()) {
                active = false;
            }
        }
    }

    /**
     * Returns the current y of the item at the given position.
     */
    public int getRowY(int index) {
        BackgroundCacheLoader item = (BackgroundCacheLoader) items.elementAt(index);

        return item.cy;
    }

    /**
     * Like the other constructor, but makes every item itemSize square and anchors at minX, 0.
     */
    public PageScheduler(int minX, int maxX, int offset, int speed, byte step, int count, int itemSize) {
        for (int i = 0; i < count; i++) {
            BackgroundCacheLoader item = new BackgroundCacheLoader();
            // Sizes must be set before layout, which spaces items by their width or height.
            item.setSize(itemSize, itemSize);
            items.addElement(item);
        }

        set(minX, 0);
        this.offset = offset;
        this.step = step;
        this.speed = speed;
        layout();
    }
}
