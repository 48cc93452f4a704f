package unnamed;

import java.util.Vector;

/**
 * A map layer's base (TileMap's layers are TileLayers): its position and size, the margin and
 * vertical offset its extent is measured with, its tile (index and flags) and its child elements.
 */
public abstract class TileBase {
	public int x, y, width, height, margin, offsetY;
	public byte tileFlags;
	public short tileIndex;
	public Vector children = new Vector();

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public abstract int getMinX();

	public abstract int getMaxX();

	public abstract int getMaxY();

	public abstract String getName();

	public abstract String getLabel();

	public abstract void draw(Canvas g);

	public abstract void drawIfVisible(Canvas g);
}
