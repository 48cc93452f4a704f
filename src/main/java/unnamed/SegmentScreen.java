package unnamed;

import java.util.Vector;

public class SegmentScreen extends Base {

	@Override
	public void refreshLayout() {
		super.refreshLayout();
		if (getMode() == 0) {
			if (ready == false) {
				Cell[] cells = cellPair;
				if (cells[0] == null) {
					cells[1] = null;
				} else {
					cells[1] = cells[0].duplicate();
					// Flags are cleared while the copy is rebuilt and restored afterwards, once
					// the new segment list is in place.
					byte b = cellPair[1].flags;
					cellPair[1].setFlags(0);
					cellPair[1].visible = true;
					Segment[] entries = cellPair[1].getEntries();
					Vector<Segment> vector = new Vector<Segment>();
					String[] strings = null;
					String string = null;
					if (cellPair[1].getLayer().kind == 0) {
						string = "256,4,-1";
						strings = new String[] { string, "173,20,-1",
								"253,2000,-1", "164,0,-1" };
					} else if (cellPair[1].getLayer().kind == 4) {
						string = "257,4,-1";
						strings = new String[] { string, "173,20,-1",
								"253,2000,-1", "164,0,-1" };
					} else if (cellPair[1].getLayer().kind == 3) {
						string = "258,25,-1";
						strings = new String[] { string, "173,20,-1",
								"253,2000,-1", "164,0,-1" };
					}
					boolean bool = false;
					boolean bool_1_ = false;
					for (int i = 0; i < entries.length; i++) {
						// Entries whose first data value is 148 are left out of the rebuilt list.
						if (entries[i].data[0] != 148) {
							// The first two prefix segments go in only once, just before the first
							// type-2 entry.
							if (entries[i].getHeader().type == 2
									&& !bool) {
								vector.add(new Segment(strings[0]));
								vector.add(new Segment(strings[1]));
								bool = true;
							}
							vector.add(entries[i]);
							if (!bool_1_) {
								// Integer division, so scale 40 to 49 counts as 4.
								if (cellPair[1].getLayer().scale / 10 == 4
										&& entries[i].getHeader().type == 6) {
									vector.add(new Segment("42,20,-1"));
									bool_1_ = true;
								}
								if (entries[i].getHeader().type == 7) {
									if (cellPair[1].getLayer().scale / 10 >= 5)
										vector.add(new Segment(strings[2]));
									if (cellPair[1].getLayer().scale / 10 >= 6)
										cellPair[1].addSegments(vector);
									bool_1_ = true;
								}
							}
						}
					}
					// The fourth segment always closes the list.
					vector.add(new Segment(strings[3]));
					cellPair[1].segments = Cell.buildSegments(vector);
					cellPair[1].setFlags(b);
				}
			}
			for (int i = 0; i < slots.length; i++)
				slots[i].update();
		} else
			resetSlots();
		if (pending != null) {
			pending.flush();
			if (pending.isExpired())
				pending = null;
		}
		// Counts down once per refresh and stops at zero.
		if (pendingCount > 0)
			pendingCount--;
	}
}
