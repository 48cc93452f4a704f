package unnamed;

import java.util.Vector;

public class StatusScreen extends ItemListProvider
{

	public BackgroundCacheLoader renderer;
	
	public short scrollX;

	
	public BitStepper stepper;
	
	
	public Plotter plotter;
	
	public short scrollY;
	
	
	public short rowCount;
	
	public StatusScreen(int x, int y, int width, int height, String title, Surface frame, int cellW, int cellH, int rowCount)
	{
		super(x, y, 0, 0, title, frame, cellW, cellH);
		this.rowCount = (short) rowCount;
		
		// The plotter starts at the centre of the base area, for example (100, 60) for 200 by 120.
		plotter = new Plotter((byte) 0, baseWidth / 2, baseHeight / 2, baseWidth, baseHeight, 1, 1, this);		
		
		renderer = new BackgroundCacheLoader();
		renderer.setup(baseWidth, baseHeight);
	}

	@Override
	public Vector getItems()
	{
		Vector items = new Vector();
		
		items.addElement(new Bounds(label, 0, 0, baseWidth, baseHeight, plotter, this));
		
		return items;
	}
	
	
	@Override
	public void reset()
	{
		super.reset();
		
		updatePlotter();
	}
	public void updatePlotter()
	{
		// Scroll and renderer offset both return to zero.
		scrollX = scrollY = 0;
		renderer.setOffset(0, 0);
		if (plotter != null)
			plotter.restart();
	}
	@Override
	public void draw(Canvas canvas)
	{
		short cellWidth = frameStyle;
		short cellHeight = rowCount;
		
		boolean h = hasOption(0);
		int size = 30;
		if (h)
			canvas.advance(30);
		if ((Screens.current().isActive(12)) || hasOption(0))
		{
			int padding = sidePad;
			FramePainter.drawFrame(canvas, cellWidth, padding, renderer.clipX, renderer.clipY, renderer.frameWidth, renderer.frameHeight);
		}
		if (Screens.current().isActive(15))
			size = 40;
		
		int padding = sidePad;
		Entity entity = plotter;
		short xPad = entity.width;
		// Half the square's side, so the square's corner sits that far up and left of the
		// plotter's point; a 40-pixel square gives inset 20.
		int inset = size / 2;
		
		// square of the given size centred on the plotter's point
		FramePainter.drawFrame(canvas, cellHeight, padding, xPad - inset, entity.height - inset, size, size);
		
		canvas.flush();
		
		
		if (pendingCount > 0)
			canvas.alpha = 1.0F;
		
	}
	
	@Override
	public void dispose()
	{
		super.dispose();
		
		// This class never creates the stepper, so it is closed only when one was set.
		if (stepper != null)
			stepper.close();
	}
}
