package unnamed;

import java.util.Vector;

/**
 * A game item as the item screens show it: its template, its options, a state byte the screens
 * save and restore while they rebuild a preview, and the extra options it can take.
 */
public class Sprite {
	public int id;
	public ItemOptionTemplate template;
	public ItemOption[] items = new ItemOption[0];
	public ItemOption[] extras = new ItemOption[0];
	public byte state;
	public boolean visible;
	/** Its place in a sorted list: prioritized items lead their category, then by order. */
	public boolean prioritized;
	public int order;

	public static ItemOption[] build(Vector options) {
		return (ItemOption[]) options.toArray(new ItemOption[0]);
	}

	/** A copy that shares the option objects; a screen gives the copy a new option list. */
	public Sprite copy() {
		Sprite s = new Sprite();
		s.id = id;
		s.template = template;
		s.items = items;
		s.extras = extras;
		s.state = state;
		s.visible = visible;
		return s;
	}

	public void setState(int state) {
		this.state = (byte) state;
	}

	public ItemOption[] getEntries() {
		return items;
	}

	public ItemOptionTemplate getHolder() {
		return template;
	}

	/** Appends the extra options the item can take. */
	public void fillEntries(Vector options) {
		for (int i = 0; i < extras.length; i++) {
			options.addElement(extras[i]);
		}
	}
}
