package unnamed;

import java.math.BigDecimal;
import java.util.Vector;

public class RecordPainter extends FrameRenderer
{
	/**
	 * Draws every sprite and, for the matching record, its progress strip and elapsed seconds.
	 */
	public final void paintRecords(Canvas surface)
	{
		surface.save();
		Vector records = sprites;

		if (records != null) {
			for (int i = 0; i < records.size(); i++) {
				WorldBlock sprite = (WorldBlock) records.elementAt(i);
				drawSpriteLayer(surface, sprite.x, sprite.y);

				// The same index i pairs each sprite with the record at that position, so the size
				// check skips sprites beyond the end of the record list, and suspended sprites get
				// neither strip nor time.
				if (i < AppHolder.get().records.size() && !sprite.isSuspended()) {

					RecordItem record = (RecordItem) AppHolder.get().records.elementAt(i);

					float width = (int) (record.x - Viewport.offsetX);

					float scanIncrement = record.getDuration() / 25;

					float offset;
					// Forcing 26 when the distance is non-positive or the step is zero falls
					// outside the 1..25 test below, so no strip is drawn; for example, width 100
					// and step 20 give 5 steps.
					if (width <= 0 || scanIncrement == 0) {
						offset = 26;
					} else {
						offset = width / scanIncrement;
					}

					// only a step count of 1..25 gets a strip
					if (offset <= 25 && offset > 0) {

						Assets.drawRegion(surface, 102, 0, 0, 25, Screen.metrics().scale() * 25.0F, (int) offset * Screen.metrics().scale(), 0, 25 - ((int) offset), 25, (int) offset, 36);
					}

					if (record.getDuration() > 0) {
						TextRenderer painter = TextRenderer.defaultFont;

						// Milliseconds become seconds rounded half-up to two places, so 1234 shows
						// as 1.23.
						float seconds = (record.getDuration() / 1000.0f);
						TextRenderer.drawText(painter, surface, String.valueOf(new BigDecimal(Float.toString(seconds)).setScale(2, BigDecimal.ROUND_HALF_UP)),
								12, 12, 2, -1, -16777216);
					}

				}
			}
		}

		// The header is drawn after the loop, shifted by the viewport offset.
		drawSpriteLayer(surface, headerX + Viewport.offsetX,
				headerY + Viewport.offsetY);

	}

}
