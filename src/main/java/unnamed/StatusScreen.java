package unnamed;

import java.util.Vector;

public class StatusScreen extends Buffer2
{

	public BackgroundCacheLoader renderer;
	
	public short scrollX;

	
	public BitStepper stepper;
	
	
	public Plotter plotter;
	
	public short scrollY;
	
	
	public short rowCount;
	
	public StatusScreen(int x, int y, int width, int height, String title, BackgroundCacheLoader frame, int cellW, int cellH, int rowCount)
	{
		super(x, y, 0, 0, title, frame, cellW, cellH);
		this.rowCount = (short) rowCount;
		
		// The plotter starts at the centre of the base area, for example (100, 60) for 200 by 120.
		plotter = new Plotter((byte) 0, x + this.width / 2, y + this.height / 2, this.width, this.height, 1, 1, this);		
		
		renderer = new BackgroundCacheLoader();
		renderer.setSize(this.width, this.height);
	}

	@Override
	public Vector createItems()
	{
		Vector items = new Vector();
		
		items.addElement(new Item3(id, 0, 0, width, height, plotter, this));
		
		return items;
	}
	
	
	@Override
	public void onShow()
	{
		super.onShow();
		
		updatePlotter();
	}
	public void updatePlotter()
	{
		// The scroll returns to zero and the renderer onto the pad (both on the screen, like the knob).
		scrollX = scrollY = 0;
		renderer.setPosition(x, y);
		if (plotter != null)
			plotter.resetPosition();
	}
	@Override
	public void paint(Canvas canvas)
	{
		short cellWidth = style;
		short cellHeight = rowCount;
		
		boolean h = hasOption(0);
		int size = 30;
		if (h)
			canvas.setProgress(30);
		if ((Host.current().supports(12)) || hasOption(0))
		{
			int padding = sidePad;
			Draw.fillBar(canvas, cellWidth, padding, renderer.x - x, renderer.y - y, renderer.width, renderer.height);
		}
		if (Host.current().supports(15))
			size = 40;
		
		int padding = sidePad;
		Plotter entity = plotter;
		short xPad = (short) (entity.x - x);
		// Half the square's side, so the square's corner sits that far up and left of the
		// plotter's point; a 40-pixel square gives inset 20.
		int inset = size / 2;
		
		// square of the given size centred on the plotter's point
		Draw.fillBar(canvas, cellHeight, padding, xPad - inset, entity.y - y - inset, size, size);
		
		canvas.flush();
		
		
		if (pendingCount > 0)
			canvas.alpha = 1.0F;
		
	}
	
	@Override
	public void compact()
	{
		super.compact();
		
		// This class never creates the stepper, so it is closed only when one was set.
		if (stepper != null)
			stepper.close();
	}
}
