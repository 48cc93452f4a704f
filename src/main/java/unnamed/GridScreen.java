package unnamed;

import java.util.Vector;

public class GridScreen extends BackgroundCacheLoader
{
	public int CELL_SIZE;
	public int ROW_COUNT;
	public ProgressRenderer cell;
	/** The entry picked: its row times 5 plus its column. */
	public int rowIndex = -1;
	public int mode;
	public int timer;
	
	public GridScreen(int x, int y, int mode, Context2 owner){
		CELL_SIZE = 20;
		ROW_COUNT = 35;
		
		this.mode = mode;
		context = owner;
		
		setPosition(x, y);
		setSize(100, 80);
		
		this.cell = new ProgressRenderer((byte)1, 0, 0, width, height, CELL_SIZE, (ROW_COUNT + 4) / 5);
	}
	
	@Override
	public Vector createItems(){
		Vector v = new Vector();
		ProgressRenderer c;
		v.addElement(new Item3(-1002, (short)((c = this.cell).x), (short)(c.y), c.x + c.width, c.y + c.height, c, this));
		return v;
	}
	
	@Override
	public void onItemClick(Item3 bounds, int x, int y){
		int i;
		if(this.timer > 0) return;
		this.rowIndex = this.cell.clickedIndex < 0 ? -1 : this.cell.clickedIndex * 5 + (x - this.cell.x) / CELL_SIZE;
		// Update later uses rowIndex to index Levels.tiles.
		if((i = this.rowIndex) < 0 || i >= this.ROW_COUNT) return;
		// Arms a four-update countdown. Touches are ignored until it ends, and update opens the
		// next screen when it reaches zero.
		this.timer = 4;
	}
	
	@Override
	public void paint(Canvas canvas){
		
		drawFrame(canvas, -3*2, -3*2, this.width + 6*2, this.height + 6*2, -11, 84, 5, 1, 1);
		beginClip(canvas, this.cell);
		
		int rowOffset = 0;
		
		int yOffset = 0;
		
		for(int i = 0; i < ROW_COUNT; ++i){
			if(this.cell.isInside(rowOffset)){
				int image;
				float x;
				int y;
				
				// the selected entry is drawn shifted by one pixel
				if(i == this.rowIndex){
					image = Levels.tiles[i].image;
					x = yOffset + 2 + 1;
					y = rowOffset + 2 + 1;
				} else {
					image = Levels.tiles[i].image;
					x  = yOffset + 2;
					y = rowOffset + 2;
				}
				
				Assets.drawRegion(canvas, image, 0x0, x, y, 0x0);
			}
			
			yOffset += 20;
			// Wraps after the last full 20-pixel column. With width 100, yOffset takes 0, 20, 40,
			// 60, 80: five entries per row.
			if(yOffset > this.width - 20) {
				rowOffset += 20;
				yOffset = 0;
			}
		}
		
		endClip(canvas);
	}
	
	@Override
	public void update(){
		int tm;
		this.cell.tick();
		tm = this.timer;
		if(tm > 0) {
			tm--;
			this.timer = tm;
			// Only the tick that reaches zero opens the screen, so one touch opens it once.
			if(tm == 0) {
				// The entry's next screen takes the picker's place and the picker goes back on top.
				this.context.remove(this);
				this.context.push((Levels.tiles[this.rowIndex]).next);
				this.context.push(this);
			}
		}
	}
}
