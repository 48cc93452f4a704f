package unnamed;

public class LayerFrameRenderer
	extends FrameRenderer
{
	/**
	 * Keeps the given grid context and stores the flag and the size as bytes.
	 */
	public LayerFrameRenderer(Canvas grid,byte flag,int size)
	{
		this.gridRef=grid;
        flagValue=flag;
		// The cast keeps only the low eight bits, so sizes outside -128 to 127 wrap; for example,
		// 200 is stored as -56.
		sizeValue=(byte)size;
	}
    /**
	 * Takes over the state of the given grid and fills the rectangle at its origin. A width or
	 * height larger than the grid's own is clipped to the grid's size.
	 */
	public final void fillRegion(Canvas grid,int drawX, int drawY, int width, int height)
	{
		pixels=grid.target;
		palette=grid.color;
		originX=grid.translateX;
		originY=grid.translateY;
		int freeWidth=grid.width;
		gridWidth=freeWidth;
		int freeHeight=grid.height;
		gridHeight=freeHeight;
		// For example, a 500-wide request on a 320-wide grid fills only 320 columns.
		int w = (width > freeWidth)  ? freeWidth  : width;
		int h = (height > freeHeight)? freeHeight : height;
		clipRegion(grid,drawX,drawY);
		grid.fillRect(0,0,w,h);
	}
    /**
	 * Makes this renderer the layer's parent frame, drops the layer from the layer list and
	 * refreshes the layers.
	 */
	public void detach(FrameLayer layer)
	{
        layer.parentFrame = this;
        layers.remove(layer);
        finishFrame();
	}
}
