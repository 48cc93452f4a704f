/*
 * Shows one outcome per call, checked in priority order: the ready label, a red empty label when
 * the first cell is missing, a posted error message, or otherwise a packet built from the first
 * cell.
 */
package unnamed;

public class GridRefresher extends Base {

	public final void refresh(boolean errors)
	{
		try {
			if (ready) {
				grid.tiles().view.place(Metrics.READY_LABEL, -1);

			} else if (cells[0] == null) {
				/* no first cell: label shown in red */
				grid.tiles().view.place(Metrics.EMPTY_LABEL, 0xffff0000);

			} else if (errors) {
				grid.tiles().view.post(
						Log.create(Metrics.ERROR_FORMAT, "" + detail),
						2001, this);

			} else {
				/* builds a packet from the first cell and the size looked up for the current key */
				Packet recycling = new Packet((byte) 0xd1);
				recycling.init(cells[0].data);
				recycling.put(cells[0].source);
				recycling.put((Integer) sizes.get(keys.current.id));
				recycling.finish();
			}

		} catch(Exception error) {
			// Any exception from these branches is logged here instead of reaching the caller.
			Log.error(error);
		}
	}

}
