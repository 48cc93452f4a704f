package unnamed;

public class ShortcutEntry extends BaseEntry {

	@Override
	public String getLabel() {
		return null;
	}

	public final boolean isSpecialKey() {
		short keyCode = this.keyCode;
		// True only for these six key codes; every other code gives false.
		return keyCode == 72 || keyCode == 112 || keyCode == 113 || keyCode == 182 || keyCode == 133 || keyCode == 134;
	}

	public ShortcutEntry(int buttons, int x, int y, int mode) {
		init(buttons, x, y, mode);
	}

	public ShortcutEntry(int buttons, int x, int y, EntrySet entry) {
		// This form always passes mode 1 to init, then stores the given set.
		init(buttons, x, y, 1);

		set = entry;
	}

}
