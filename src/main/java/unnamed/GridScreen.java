package unnamed;

import java.util.Vector;

public class GridScreen extends BackgroundCacheLoader
{
	public int cellSize;
	public int entryCount;
	public Scroller grid;
	/** The entry picked: its row times 5 plus its column. */
	public int pickedIndex = -1;
	public int mode;
	public int timer;
	
	public GridScreen(int x, int y, int mode, ScreenStack owner){
		cellSize = 20;
		entryCount = 35;
		
		this.mode = mode;
		context = owner;
		
		setPosition(x, y);
		setSize(100, 80);
		
		this.grid = new Scroller((byte)1, 0, 0, width, height, cellSize, (entryCount + 4) / 5);
	}
	
	@Override
	public Vector createItems(){
		Vector v = new Vector();
		v.addElement(new HitRegion(-1002, grid.x, grid.y, grid.x + grid.width, grid.y + grid.height, grid, this));
		return v;
	}
	
	@Override
	public void onItemClick(HitRegion bounds, int x, int y){
		if(this.timer > 0) return;
		this.pickedIndex = this.grid.clickedIndex < 0 ? -1 : this.grid.clickedIndex * 5 + (x - this.grid.x) / cellSize;
		// Update later uses pickedIndex to index Levels.tiles.
		if(this.pickedIndex < 0 || this.pickedIndex >= this.entryCount) return;
		// Arms a four-update countdown. Touches are ignored until it ends, and update opens the
		// next screen when it reaches zero.
		this.timer = 4;
	}
	
	@Override
	public void paint(Canvas canvas){
		
		drawFrame(canvas, -6, -6, this.width + 12, this.height + 12, -11, 84, 5, 1, 1);
		beginClip(canvas, this.grid);
		
		int rowY = 0;
		
		int columnX = 0;
		
		for(int i = 0; i < entryCount; ++i){
			if(this.grid.isInside(rowY)){
				int image;
				float x;
				int y;
				
				// the selected entry is drawn shifted by one pixel
				if(i == this.pickedIndex){
					image = Levels.tiles[i].image;
					x = columnX + 2 + 1;
					y = rowY + 2 + 1;
				} else {
					image = Levels.tiles[i].image;
					x  = columnX + 2;
					y = rowY + 2;
				}
				
				Assets.drawRegion(canvas, image, 0x0, x, y, 0x0);
			}
			
			columnX += 20;
			// Wraps after the last full 20-pixel column. With width 100, columnX takes 0, 20, 40,
			// 60, 80: five entries per row.
			if(columnX > this.width - 20) {
				rowY += 20;
				columnX = 0;
			}
		}
		
		endClip(canvas);
	}
	
	@Override
	public void update(){
		int ticks;
		this.grid.tick();
		ticks = this.timer;
		if(ticks > 0) {
			ticks--;
			this.timer = ticks;
			// Only the tick that reaches zero opens the screen, so one touch opens it once.
			if(ticks == 0) {
				// The entry's next screen takes the picker's place and the picker goes back on top.
				this.context.remove(this);
				this.context.push((Levels.tiles[this.pickedIndex]).next);
				this.context.push(this);
			}
		}
	}
}
