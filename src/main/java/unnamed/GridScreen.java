package unnamed;

import java.util.Vector;

public class GridScreen extends Screen
{
	public int CELL_SIZE;
	public int ROW_COUNT;
	public Cell cell;
	public int mode;
	public int timer;
	
	public GridScreen(int x, int y, int mode, Context owner){
		CELL_SIZE = 20;
		ROW_COUNT = 35;
		
		this.mode = mode;
		context = owner;
		
		setPosition(x, y);
		setSize(100, 80);
		
		this.cell = new Cell((byte)1, 0, 0, width, height, CELL_SIZE, Assets.loadSprite(ROW_COUNT, 5), 5);
	}
	
	@Override
	public Vector getItems(){
		Vector v = new Vector();
		Cell c;
		v.addElement(new Bounds(-1002, (short)((c = this.cell).x), (short)(c.y), c.x + c.width, c.y + c.height, c, this));
		return v;
	}
	
	@Override
	public void onTouch(Bounds bounds, int x, int y){
		int i;
		if(this.timer > 0) return;
		// Update later uses rowIndex to index Levels.tiles.
		if((i = this.cell.rowIndex) < 0 || i >= this.ROW_COUNT) return;
		// Arms a four-update countdown. Touches are ignored until it ends, and update opens the
		// next screen when it reaches zero.
		this.timer = 4;
	}
	
	@Override
	public void paint(Canvas canvas){
		
		addButton(canvas, -3*2, -3*2, this.width + 6*2, this.height + 6*2, -11, 84, 5, 1, 1);
		addLabel (canvas, this.cell);
		
		int rowOffset = 0;
		
		int yOffset = 0;
		
		for(int i = 0; i < ROW_COUNT; ++i){
			if(this.cell.hasItemAt(rowOffset)){
				int image;
				float x;
				int y;
				
				// the selected entry is drawn shifted by one pixel
				if(i == this.cell.selectedRow){
					image = Levels.tiles[i].image;
					x = yOffset + 2 + 1;
					y = rowOffset + 2 + 1;
				} else {
					image = Levels.tiles[i].image;
					x  = yOffset + 2;
					y = rowOffset + 2;
				}
				
				this.renderer.draw(canvas, image, 0x0, x, y, 0x0);
			}
			
			yOffset += 20;
			// Wraps after the last full 20-pixel column. With width 100, yOffset takes 0, 20, 40,
			// 60, 80: five entries per row.
			if(yOffset > this.width - 20) {
				rowOffset += 20;
				yOffset = 0;
			}
		}
		
		drawBorder(canvas);
	}
	
	@Override
	public void update(){
		int tm;
		this.cell.prepare();
		tm = this.timer;
		if(tm > 0) {
			tm--;
			this.timer = tm;
			// Only the tick that reaches zero opens the screen, so one touch opens it once.
			if(tm == 0) {
				this.context.openScreen(this.mode, (Levels.tiles[this.cell.rowIndex]).next, this);
				this.context.pushScreen(this);
			}
		}
	}
}
