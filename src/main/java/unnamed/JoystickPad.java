/*
 * Draws a pad button as a square knob centred on a Plotter's point, over a filled pad area when
 * enabled, with one hit region that covers the button and routes to that plotter. Each showing
 * resets the scroll offsets, the pad area and the plotter.
 */
package unnamed;

import java.util.Vector;

public class JoystickPad extends Button
{

	public BackgroundCacheLoader padArea;
	
	public short scrollX;

	
	public BitStepper stepper;
	
	
	public Plotter plotter;
	
	public short scrollY;
	
	
	public short knobImage;
	
	public JoystickPad(int x, int y, int width, int height, String title, BackgroundCacheLoader frame, int cellW, int style, int knobImage)
	{
		super(x, y, 0, 0, title, frame, cellW, style);
		this.knobImage = (short) knobImage;
		
		// The plotter starts at the button's centre, using the size already set on this button; x
		// 10 and width 80 give x 50.
		plotter = new Plotter((byte) 0, x + this.width / 2, y + this.height / 2, this.width, this.height, 1, 1, this);		
		
		padArea = new BackgroundCacheLoader();
		padArea.setSize(this.width, this.height);
	}

	@Override
	public Vector createItems()
	{
		Vector items = new Vector();
		
		items.addElement(new HitRegion(id, 0, 0, width, height, plotter, this));
		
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
		// The scroll returns to zero and the pad area onto the pad (both on the screen, like the knob).
		scrollX = scrollY = 0;
		padArea.setPosition(x, y);
		if (plotter != null)
			plotter.resetPosition();
	}
	@Override
	public void paint(Canvas canvas)
	{
		short frameImage = style;
		
		boolean faded = hasOption(0);
		int size = 30;
		if (faded)
			canvas.setProgress(30);
		// Option 0 both fades the canvas above and forces the pad area to draw.
		if ((Host.current().supports(12)) || hasOption(0))
		{
			int rotation = sidePad;
			Draw.fillBar(canvas, frameImage, rotation, padArea.x - x, padArea.y - y, padArea.width, padArea.height);
		}
		if (Host.current().supports(15))
			size = 40;
		
		int rotation = sidePad;
		short knobX = (short) (plotter.x - x);
		// With size 30, a plotter at (50, 30) and a button at (10, 10), the knob covers 25 to 55
		// across and 5 to 35 down.
		int inset = size / 2;
		
		// square of the given size centred on the plotter's point
		Draw.fillBar(canvas, knobImage, rotation, knobX - inset, plotter.y - y - inset, size, size);
		
		canvas.flush();
		
		
		if (pendingCount > 0)
			canvas.alpha = 1.0F;
		
	}
	
	@Override
	public void compact()
	{
		super.compact();
		
		// The stepper is only closed when one has been assigned.
		if (stepper != null)
			stepper.close();
	}
}
