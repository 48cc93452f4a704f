package unnamed;

import java.util.Vector;

/** A list of items, as Binder keeps its entries. */
public class ItemList<T> extends Vector<T> {
	/** Hooks called as an item is offered, added, given a value, acquired or released. */
	public abstract static class Listener {
		public abstract boolean offer(Item item, int index);

		public abstract boolean add(Item item, int index);

		public abstract void release(Item item);

		public abstract void acquire(Item item);

		public abstract boolean put(Item item, int index, float value);
	}
}
