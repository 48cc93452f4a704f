/*
 * Handles item clicks by dropping them while either flag is set or the item's cursor is a Plotter,
 * dispatching the item's result code to the current task, then acting on the host according to
 * currentState.
 */
package unnamed;

public class ItemListProvider extends ItemListBase {

	    @Override
	    public void onItemClicked(
	            final Item3 item,
	            final int totalSectionCount, final int nowSectionCount) {
	        if (enabled || busy) return;
	
	        final Cursor cursor = item.cursor;
	        if (cursor != null && cursor instanceof Plotter) return;
	
	        currentTask.dispatch(item.resultCode, requestTag, this);
	
	        final int resultCode = item.resultCode;
	        // Codes 1020 to 1029 are dispatched but skip the state handling, so 1025 returns here
	        // and 1030 continues.
	        if (resultCode >= 1020
	                && resultCode < 1030)
	            return;
	
	        switch (currentState) {
	            // Any state not listed clears the host.
	            default:
	                Host.current().clear();
	                return;
	
	            case -13:
	            case -12:
	                return;
	
	            case 17:
	            case 59:
	            case -11:
	                final Host host = Host.current();
	                // An available host keeps its reader volume unchanged.
	                if (host.available) return;
	
	                try {
	                    final ValueReader r = host.readers[1];
	                    if (r != null) r.setVolume(0.05f);
	                } catch (final Exception e) {
	                    ErrorLog.report(e);
	                }
	                return;
	
	            case 6:
	                Host.current().stop();
	                return;
	        }
	    }
	
	    @Override
	    public void onReset() {
	        super.onReset();
	        // The smallest long puts lastTick below any tick that follows the reset.
	        lastTick = Long.MIN_VALUE;
	    }
}
