/*
 * Keeps one pending item per binder, which the nested listener updates. Offer, add and put always
 * replace it, acquire fills it only when it is empty, and release clears it only for the same
 * item.
 */
package unnamed;

public abstract class Binder {

  public Item pending;

  public final ItemList<Item> entries = new ItemList<>();

  public static Item getPending(Binder obj) {
    return obj.pending;
  }

  public static Item setPending(Binder obj, Item pending) {
    obj.pending = pending;
    return pending;
  }

  // Records the item most recently handed to this listener as the binder's pending item.
  public class Callback extends ItemList.Listener {
    @Override
    public boolean offer(Item item, int index) {
      setPending(Binder.this, item);
      return false;
    }

    @Override
    public boolean add(Item item, int index) {
      setPending(Binder.this, item);
      return false;
    }

    @Override
    public void release(Item item) {
      // The comparison is by reference, so releasing any other item leaves the pending one
      // unchanged.
      if (getPending(Binder.this) == item)
        setPending(Binder.this, null);
    }

    @Override
    public void acquire(Item item) {
      // Unlike offer, add and put, acquire never overwrites an item that is already pending.
      if (getPending(Binder.this) == null)
        setPending(Binder.this, item);
    }

    @Override
    public boolean put(Item item, int index, float value) {
      setPending(Binder.this, item);
      return false;
    }
  }
}
