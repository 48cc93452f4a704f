package unnamed;

/**
 * Collects the active items and tracks a pending reset across index changes.
 */
public class ItemCompactor extends BackgroundCacheLoader {

	/**
	 * Copies every non-null, active item from the registry to the front of
	 * {@link #compacted}; the remaining slots stay null.
	 */
	@Override
	public void compact() {
		// Sized to the whole registry so it cannot overflow even if every item is active.
		compacted = new Snapshot2[ Registry.getInstance().items.length ];
		int count = 0;
		for( int i = 0; i < Registry.getInstance().items.length; i++ ) {
			if( Registry.getInstance().items[i] != null
					&& Registry.getInstance().items[i].isActive() ) {
				compacted[ count ] = Registry.getInstance().items[i];
				count++;
			}
		}
	}

	/**
	 * Clears a pending reset once the index moves away from zero.
	 */
	@Override
	public void onItemChanged(int index) {
		// The parent handler runs first, while dirty still holds its old value.
		super.onItemChanged(index);
		if (index != 0 && dirty) {
			dirty = false;
		}
	}
}
