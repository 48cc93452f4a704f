/*
 * Shows eight item slots in two rows of four, each placed by a Scroller and filled with an Item
 * bound from the packet given to the constructor. createItems registers each slot's hit region
 * with code 300 and tag i. onItemClick uses that tag to select the slot and show the item's name
 * beside it. The button with code 1000 closes the screen and resets AppHolder.
 */
package unnamed;

import java.util.Vector;

public class MainScreen extends BackgroundCacheLoader {
	public Scroller[] cursors = new Scroller[8];
	public Item[] items = new Item[8];

	public int selectedIndex = -1;

	public MainScreen(ScreenStack s, Packet pkt) {
		super();
		context = s;
		mode = 0x2;
		setSize(0x10d, 0xaa);
		initLayout();
		getRootLayout().setPosition(width - 0x16, 0x14);
		addButton((width / 2) + 0x21, height - 0x21, "", this, 1000, 0x2a0);
		rootLayout = new ClampedNode((byte) 0, 0,0,width,height,1,1);
		rootLayout.owner = this;

		// two rows of four cursors
		for (int i = 0; i < cursors.length; i++) {
			// Column is i mod 4 and row is i / 4; for example, i=5 gives x=1*34+20=54 and
			// y=1*32+100=132.
			cursors[i] = new Scroller((byte) 1,
					(int) ((i >= 4 ? i - 4 : i) * 34 + 20),
					(int) ((i / 4) * 32 + 100), 30, 30, 1, 1);
		}
		try {
			for (int i = 0; i < items.length; i++) {
				try {
					items[i] = new Item();
					items[i].bind(pkt);
				} catch (Exception e) {
					// A failed bind leaves the slot null, which the click handler skips.
					items[i] = null;
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public Vector createItems() {
		Vector v = new Vector();
		for (int i = 0; i < cursors.length; ++i) {
			// Tag i is how onItemClick finds which slot was hit.
			v.addElement(cursors[i].taggedBoundsAt(300, this, i));
		}
		v.addElement(rootLayout.boundsAt(-0x270f, this));
		return v;
	}

	@Override
	public void onEvent(int id, Object obj, HitRegion ev) {
	}

	@Override
	public void onItemClick(HitRegion b, int x, int y) {
		// Cleared first, so a click outside the slots removes the highlight.
		this.selectedIndex = -1;
		super.onItemClick(b, x, y);
		int code = b.index;

		switch (code) {
		case 300: {
			int index = selectedIndex = ((Integer)b.tag).intValue();
			Item slot = items[index];
			if(slot == null)
				return;
			// Changing state on a copy leaves the stored item as it was.
			Item bnds =slot.copy();
			bnds.state = 0;
			Scroller cur= cursors[selectedIndex];
			itemMenu = BackgroundCacheLoader.showItemName(this, cur.x + 32, cur.y, 0, bnds);
			return;
		}
		case 1000:
			close();
			AppHolder.close();
			AppHolder.resetState();
			return;
		}
	}

	@Override
	public void paint(Canvas g) {
		Assets.drawRegion(g, 671, 0, 0.0f, 0.0f, 0x14);
		for (int i = 0; i < cursors.length; i++) {
			Scroller c = cursors[i];
			FrameRenderer.drawSlot(g, c.x, c.y, items[i],selectedIndex == i);
		}
	}

	@Override
	public void compact() {
		for (int i = 0; i < cursors.length; i++) {
			cursors[i].reset();
		}
	}
}
