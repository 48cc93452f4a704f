package unnamed;

import java.util.Vector;

public class TileMenuLoader extends BackgroundCacheLoader {
    @Override
    public void update() {
        super.update();
        if (getMode() == 0) {
            if (!gridReady) {
                Item[] sheets = this.spriteArray;
                if (sheets[0] == null) {
                    sheets[1] = null;
                } else {
                    // sheets[1] is rebuilt from a fresh copy of sheets[0] each update, so inserts
                    // never pile up. A null sheets[0] clears it.
                    sheets[1] = sheets[0].copy();
                    // keep the current code so it can be restored once the entries are rebuilt
                    byte code = this.spriteArray[1].state;
                    this.spriteArray[1].setState(0);
                    this.spriteArray[1].visible = true;
                    ItemOption[] entries = this.spriteArray[1].getEntries();
                    Vector vec = new Vector();
                    String[] numArray1 = new String[]{"", "168,10,-1", "169,10,-1", "170,10,-1", "171,10,-1", "172,10,-1"};
                    String[] numArray2 = new String[]{"", "259,80,-1", "260,80,-1", "261,80,-1", "262,80,-1", "263,80,-1"};
                    boolean flag1 = false;
                    boolean flag2 = false;
                    for (int i = 0; i < entries.length; ++i) {
                        // entries whose first value is 148 are dropped from the rebuilt list
                        if (entries[i].values[0] != 148) {
                            // flag1 inserts this pair once, just before the first level-2 entry.
                            if (entries[i].lookupItem().type == 2 && !flag1) {
                                // The id indexes a six-item table whose slot 0 is empty, so ids
                                // must stay within 0 to 5.
                                vec.add(new ItemOption(numArray1[this.spriteArray[1].id]));
                                vec.add(new ItemOption("254,10,-1"));
                                flag1 = true;
                            }

                            vec.add(entries[i]);
                            if (!flag2) {
                                // flag2 lets only one of the level-6 or level-7 insertions happen,
                                // whichever matching entry comes first. Integer division groups
                                // tens, so group 47 gives 4.
                                if (this.spriteArray[1].getHolder().group / 10 == 4 && entries[i].lookupItem().type == 6) {
                                    vec.add(new ItemOption("47,150,-1"));
                                    flag2 = true;
                                }

                                if (entries[i].lookupItem().type == 7) {
                                    if (this.spriteArray[1].getHolder().group / 10 >= 5) {
                                        vec.add(new ItemOption("252,5,-1"));
                                        vec.add(new ItemOption(numArray2[this.spriteArray[1].id]));
                                    }

                                    if (this.spriteArray[1].getHolder().group / 10 >= 6) {
                                        vec.add(new ItemOption("286,300,-1"));
                                    }

                                    flag2 = true;
                                }
                            }
                        }
                    }

                    // This entry always ends the rebuilt list.
                    vec.add(new ItemOption("165,0,-1"));
                    this.spriteArray[1].items = Item.build(vec);
                    this.spriteArray[1].setState(code);
                }
            }

            for (int i = 0; i < slots.length; ++i) {
                slots[i].reset();
            }
        } else {
            compact();
        }

        if (currentCell != null) {
            currentCell.release();
            if (currentCell.isExpired()) {
                currentCell = null;
            }
        }

        // The countdown stops at zero and never goes negative.
        if (pendingCount > 0) {
            --pendingCount;
        }

    }
}
