/*
 * Shows one outcome per call, checked in priority order: the ready label, a red empty label when
 * the first cell is missing, a posted error message, or otherwise a packet built from the first
 * cell.
 */
package unnamed;

public class GridRefresher extends BackgroundCacheLoader {

	public final void refresh(boolean errors)
	{
		try {
			if (ready) {
				context.showMessage(Messages.READY_LABEL, -1);

			} else if (spriteArray[0] == null) {
				/* no first cell: label shown in red */
				context.showMessage(Messages.noTarget, 0xffff0000);

			} else if (errors) {
				context.showConfirm(
						TextRenderer.format(Messages.ERROR_FORMAT, "" + detail),
						2001, this);

			} else {
				/* builds a packet from the first cell and the size looked up for the current key */
				Packet recycling = new Packet((byte) 0xd1);
				recycling.writeInt(spriteArray[0].id);
				recycling.writeInt(spriteArray[0].pos);
				recycling.writeInt((Integer) sizes.get(Registry.current.clickedIndex));
				recycling.send();
			}

		} catch(Exception error) {
			// Any exception from these branches is logged here instead of reaching the caller.
			Log.error(error);
		}
	}

	/** A request is out; what the confirm tells of; the amount chosen for each entry of the current list. */
	public boolean ready;
	public int detail;
	public java.util.Map sizes = new java.util.HashMap();

}
