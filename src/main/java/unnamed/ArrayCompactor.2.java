package unnamed;

public class ArrayCompactor extends Base {

	@Override
	public void compact() {
		// Filled slots pack to the front in their order; the tail stays null.
		compacted = new Slot[ArrayHolder2.getInstance().slots.length];
		int j = 0;
		for (int i = 0; i < ArrayHolder2.getInstance().slots.length; i++) {
			if (ArrayHolder2.getInstance().slots[i] != null
					&& ArrayHolder2.getInstance().slots[i].isFilled()) {
				compacted[j] = ArrayHolder2.getInstance().slots[i];
				j++;
			}
		}
	}

	@Override
	public void onSlotChanged(int i) {
		super.onSlotChanged(i);
		// Index 0 keeps whatever dirty flag super left.
		if (i != 0 && dirty) {
			dirty = false;
		}
	}
}
