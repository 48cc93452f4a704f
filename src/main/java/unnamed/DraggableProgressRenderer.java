package unnamed;

public class DraggableProgressRenderer extends ProgressRenderer{
	public int noValue=-1;
	public int rows;
	public int cols;
	public int originX;
	public int originY;
	public int startX;
	public int startY;
	public DraggableProgressRenderer(byte b, int x, int y, int w, int h, int r, int c, int columns) {
		super(b, x, y, w, h,r,c);
		rows=r;
		cols=columns;
		originX=baseX;
		originY=baseY;
		startX=(short)originX;
		startY=(short)originY;
	}	
	@Override
	public void resize(int width, int height) {
		Registry.current = this;	
	}
	@Override
	public void update() {
		
		try {
			// Re-anchors the origin, so later hover offsets count from the position as of this
			// update.
			originX=baseX;
			originY=baseY;
		} catch(Exception ex) {
			ErrorHandler.log(ex);
			
		}
	}
	
	@Override
	public void drag(int xPoint, int yPoint) {
		Registry.current = this;
	}	
	
	@Override
	public void hover(int xPoint, int yPoint) {
		Registry.current = this;
		// Position is the stored origin shifted by the given offset
		baseX=(short)((short)originX+xPoint);
		baseY=(short)((short)originY+yPoint);
		System.out.println(baseX+"x"+baseY);
	}
	
	 
}
