package unnamed;

import java.util.Vector;

public class SegmentScreen extends BackgroundCacheLoader {

	@Override
	public void update() {
		super.update();
		if (getMode() == 0) {
			if (gridReady == false) {
				Item[] cells = spriteArray;
				if (cells[0] == null) {
					cells[1] = null;
				} else {
					cells[1] = cells[0].copy();
					// Flags are cleared while the copy is rebuilt and restored afterwards, once
					// the new segment list is in place.
					byte b = spriteArray[1].state;
					spriteArray[1].setState(0);
					spriteArray[1].visible = true;
					ItemOption[] entries = spriteArray[1].getEntries();
					Vector<ItemOption> vector = new Vector<ItemOption>();
					String[] strings = null;
					String string = null;
					if (spriteArray[1].getHolder().kind == 0) {
						string = "256,4,-1";
						strings = new String[] { string, "173,20,-1",
								"253,2000,-1", "164,0,-1" };
					} else if (spriteArray[1].getHolder().kind == 4) {
						string = "257,4,-1";
						strings = new String[] { string, "173,20,-1",
								"253,2000,-1", "164,0,-1" };
					} else if (spriteArray[1].getHolder().kind == 3) {
						string = "258,25,-1";
						strings = new String[] { string, "173,20,-1",
								"253,2000,-1", "164,0,-1" };
					}
					boolean bool = false;
					boolean bool_1_ = false;
					for (int i = 0; i < entries.length; i++) {
						// Entries whose first data value is 148 are left out of the rebuilt list.
						if (entries[i].values[0] != 148) {
							// The first two prefix segments go in only once, just before the first
							// type-2 entry.
							if (entries[i].lookupItem().type == 2
									&& !bool) {
								vector.add(new ItemOption(strings[0]));
								vector.add(new ItemOption(strings[1]));
								bool = true;
							}
							vector.add(entries[i]);
							if (!bool_1_) {
								// Integer division, so scale 40 to 49 counts as 4.
								if (spriteArray[1].getHolder().group / 10 == 4
										&& entries[i].lookupItem().type == 6) {
									vector.add(new ItemOption("42,20,-1"));
									bool_1_ = true;
								}
								if (entries[i].lookupItem().type == 7) {
									if (spriteArray[1].getHolder().group / 10 >= 5)
										vector.add(new ItemOption(strings[2]));
									if (spriteArray[1].getHolder().group / 10 >= 6)
										spriteArray[1].fillEntries(vector);
									bool_1_ = true;
								}
							}
						}
					}
					// The fourth segment always closes the list.
					vector.add(new ItemOption(strings[3]));
					spriteArray[1].items = Item.build(vector);
					spriteArray[1].setState(b);
				}
			}
			for (int i = 0; i < slots.length; i++)
				slots[i].reset();
		} else
			compact();
		if (currentCell != null) {
			currentCell.release();
			if (currentCell.isExpired())
				currentCell = null;
		}
		// Counts down once per refresh and stops at zero.
		if (pendingCount > 0)
			pendingCount--;
	}
}
