package unnamed;

import java.util.Vector;

public class GridMenuScreen extends BackgroundCacheLoader {

    @Override
    public void update() {
        super.update();
        if (getMode() == 0) {
            if (!gridReady) {
                if (spriteArray[0] == null) {
                    spriteArray[1] = null;
                } else {
                    spriteArray[1] = spriteArray[0].copy();
                    byte state = spriteArray[1].state;
                    spriteArray[1].setState(0);
                    spriteArray[1].visible = true;
                    ItemOption[] entries = spriteArray[1].getEntries();
                    Vector v = new Vector();
                    // the extra entries depend on the holder's kind
                    String[] s = null;
                    if (spriteArray[1].getHolder().kind == 6) {
                        s = new String[]{"166,60,-1", "173,20,-1", "253,2000,-1", "163,0,-1"};
                    } else if (spriteArray[1].getHolder().kind == 5) {
                        s = new String[]{"174,2,-1", "173,20,-1", "253,2000,-1", "163,0,-1"};
                    } else if (spriteArray[1].getHolder().kind == 9) {
                        s = new String[]{"255,2,-1", "173,20,-1", "253,2000,-1", "163,0,-1"};
                    }
                    boolean a = false;
                    boolean b = false;
                    for (int i = 0; i < entries.length; i++) {
                        // Entries whose first code is 148 are dropped from the rebuilt list.
                        if (entries[i].values[0] == 148) continue;
                        // The flag a makes s[0] and s[1] go in once, just before the first rank-2
                        // entry.
                        if (entries[i].lookupItem().type == 2 && !a) {
                            v.add(new ItemOption(s[0]));
                            v.add(new ItemOption(s[1]));
                            a = true;
                        }
                        v.add(entries[i]);
                        // The flag b lets only the first matching rank-6 or rank-7 entry add
                        // extras. group / 10 is integer division, so group 47 gives 4.
                        if (!b) {
                            if (spriteArray[1].getHolder().group / 10 == 4 && entries[i].lookupItem().type == 6) {
                                v.add(new ItemOption("42,20,-1"));
                                b = true;
                            }
                            if (entries[i].lookupItem().type == 7) {
                                if (spriteArray[1].getHolder().group / 10 >= 5) {
                                    v.add(new ItemOption(s[2]));
                                }
                                if (spriteArray[1].getHolder().group / 10 >= 6) {
                                    spriteArray[1].fillEntries(v);
                                }
                                b = true;
                            }
                        }
                    }
                    // s[3] is always the last entry.
                    v.add(new ItemOption(s[3]));
                    spriteArray[1].items = Item.build(v);
                    spriteArray[1].setState(state);
                }
            }
            for (int i = 0; i < slots.length; i++) {
                slots[i].reset();
            }
        } else {
            compact();
        }
        Countdown node = currentCell;
        if (node != null) {
            node.release();
            if (currentCell.isExpired()) {
                currentCell = null;
            }
        }
        // pending counts down by one per update and stops at zero.
        if (pendingCount > 0) pendingCount--;
    }
}
