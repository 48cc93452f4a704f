/*
 * Lays the app's item list out as a grid beside the HUD, drawing each item and moving it to where
 * it was drawn.
 */
package unnamed;

public class ElementRenderer extends FrameRenderer {

	public ElementRenderer( Frame frame, byte bLevel ) {
		
		this.frame = frame;
		this.bLevel = bLevel;

	}

	// Draws the scene's elements in rows of six, 16 pixels apart.
	public static void drawElements( Canvas surface ) {

		int iX = HudRenderer.current().width + 5;
		// With a HUD width of 100, the first item lands at x 105, y 97.
		int iY = (HudRenderer.current().width / 2) + 47;

		int i = 0;
		int y = 0;

		for ( i = 0 ; i < AppHolder.get().items.size() ; i++ ) {

			Item element = (Item)AppHolder.get().items.elementAt( i );

			element.draw( surface, iX, iY, AppHolder.get() );
			element.moveTo( iX, iY );

			iX += 0x10;

			y++;

			// y counts the items drawn, so every sixth item starts a new row.
			if ( (y % 6) == 0 ) {

				iY += 0x10;
				iX = ( HudRenderer.current().width + 5 );

			}

 		}

	}

}
