package unnamed;

/**
 * Collects the active items and tracks a pending reset across index changes.
 */
public class ItemCompactor extends Base {

	/**
	 * Copies every non-null, active item from the registry to the front of
	 * {@link #compacted}; the remaining slots stay null.
	 */
	@Override
	public void compactItems() {
		// Sized to the whole registry so it cannot overflow even if every item is active.
		compacted = new Snapshot2[ ItemRegistry.getInstance().items.length ];
		int count = 0;
		for( int i = 0; i < ItemRegistry.getInstance().items.length; i++ ) {
			if( ItemRegistry.getInstance().items[i] != null
					&& ItemRegistry.getInstance().items[i].isActive() ) {
				compacted[ count ] = ItemRegistry.getInstance().items[i];
				count++;
			}
		}
	}

	/**
	 * Clears a pending reset once the index moves away from zero.
	 */
	@Override
	public void onIndexChanged(int index) {
		// The parent handler runs first, while pendingReset still holds its old value.
		super.onIndexChanged(index);
		if (index != 0 && pendingReset) {
			pendingReset = false;
		}
	}
}
