package unnamed;

import java.util.Vector;

public class MainScreen extends Screen {
	public ProgressRenderer[] cursors = new ProgressRenderer[8];
	public Slot[] slots = new Slot[8];

	public int selectedIndex = -1;

	public MainScreen(ComponentStack s, Packet pkt) {
		super();
		stack = s;
		mode = 0x2;
		setSize(0x10d, 0xaa);
		initLayout();
		getRootLayout().setPosition(panelWidth - 0x16, 0x14);
		addButton((panelWidth / 2) + 0x21, panelHeight - 0x21, "", this, 1000, 0x2a0);
		rootLayout = new ClampedNode((byte) 0, 0,0,panelWidth,panelHeight,1,1);
		rootLayout.owner = this;

		// two rows of four cursors
		for (int i = 0; i < cursors.length; i++) {
			// Column is i mod 4, row is i / 4; for i = 5, x = 1*34+20 = 54 and y = 1*32+100 = 132.
			cursors[i] = new ProgressRenderer((byte) 1,
					(int) ((i >= 4 ? i - 4 : i) * 34 + 20),
					(int) ((i / 4) * 32 + 100), 30, 30, 1, 1);
		}
		try {
			for (int i = 0; i < slots.length; i++) {
				try {
					slots[i] = new Slot();
					slots[i].bind(pkt);
				} catch (Exception e) {
					// A slot whose bind throws stays null; onTouch ignores its cursor, but paint
					// still passes it.
					slots[i] = null;
				}
			}
		} catch (Exception e) {
		}

	}

	@Override
	public Vector getItems() {
		Vector v = new Vector();
		for (int i = 0; i < cursors.length; ++i) {
			// onTouch reads code 300 and this index back to pick the slot and cursor.
			v.addElement(cursors[i].createItem(300, this, i));
		}
		v.addElement(rootLayout.toBounds(-0x270f, this));
		return v;
	}

	@Override
	public void onMessage(int id, Object obj, Event ev) {
	}

	@Override
	public void onTouch(Bounds b, int x, int y) {
		// Cleared before dispatch, so a touch anywhere but a cursor removes the highlight that
		// paint draws.
		this.selectedIndex = -1;
		super.onTouch(b, x, y);
		int code = b.code;

		switch (code) {
		case 300: {
			int index = selectedIndex = ((Integer)b.index).intValue();
			Slot slot = slots[index];
			if(slot == null)
				return;
			Slot bnds =slot.getBounds();
			bnds.flags = 0;
			XYEntity cur= cursors[selectedIndex];
			activeItem = BackgroundCacheLoader.drawItem(this, cur.x2 + 32, cur.y2, 0, bnds);
			return;
		}
		case 1000:
			leaveScreen();
			AppHolder.close();
			AppHolder.resetState();
			return;
		}
	}

	@Override
	public void paint(Canvas g) {
		Renderer.drawBackground(g, 671, 0, 0.0f, 0.0f, 0x14);
		for (int i = 0; i < cursors.length; i++) {
			XYEntity c = cursors[i];
			BackgroundCacheLoader.drawCursor(g, c.x2, c.y2, slots[i],selectedIndex == i);
		}
	}

	@Override
	public void release() {
		for (int i = 0; i < cursors.length; i++) {
			cursors[i].reset();
		}
	}
}
