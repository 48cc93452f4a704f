package unnamed;

import com.badlogic.gdx.math.GridPoint2;

/** The part of the world the screen shows: its offset in the world and its centre. */
public class Viewport {
	public static int offsetX, offsetY;

	public static GridPoint2 getCenter() {
		return new GridPoint2(offsetX + Screen.current().width / 2, offsetY + Screen.current().height / 2);
	}
}
