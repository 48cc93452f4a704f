/*
 * Entry holding a code, position and mode, optionally linked to an EntrySet.
 */
package unnamed;

public class ShortcutEntry extends BaseEntry {

	@Override
	public String getLabel() {
		return null;
	}

	public final boolean isSpecialKey() {
		// True only for these six codes.
		return code == 72 || code == 112 || code == 113 || code == 182 || code == 133 || code == 134;
	}

	public ShortcutEntry(int code, int x, int y, int mode) {
		init(code, x, y, mode);
	}

	public ShortcutEntry(int code, int x, int y, EntrySet entry) {
		// Mode is always 1 here.
		init(code, x, y, 1);

		set = entry;
	}

}
