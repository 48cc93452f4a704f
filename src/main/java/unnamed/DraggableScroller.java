/*
 * A scroller that copies its current position into an origin on each update and, on hover, moves
 * itself to that origin plus the given coordinates, printing the result. Resize, drag and hover
 * each make it the registry's current object.
 */
package unnamed;

public class DraggableScroller extends Scroller{
	public int noValue=-1;
	public int rows;
	public int cols;
	public int originX;
	public int originY;
	public int startX;
	public int startY;
	public DraggableScroller(byte b, int x, int y, int w, int h, int r, int c, int columns) {
		super(b, x, y, w, h,r,c);
		rows=r;
		cols=columns;
		originX=x;
		originY=y;
		// Casting to short wraps any value outside the 16-bit range.
		startX=(short)originX;
		startY=(short)originY;
	}	
	public void resize(int width, int height) {
		Registry.current = this;	
	}
	@Override
	public void update() {
		
		try {
			originX=x;
			originY=y;
		} catch(Exception ex) {
			Log.error(ex);
			
		}
	}
	
	public void drag(int xPoint, int yPoint) {
		Registry.current = this;
	}	
	
	public void hover(int xPoint, int yPoint) {
		Registry.current = this;
		// Position is the stored origin shifted by the given offset
		x=(short)((short)originX+xPoint);
		y=(short)((short)originY+yPoint);
		System.out.println(x+"x"+y);
	}
	
	 
}
