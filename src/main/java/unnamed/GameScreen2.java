package unnamed;

public class GameScreen2 extends Screen
{
	public Label label;
	public LabelInfo labelInfo;
	public LabelInfo valueInfo;
	
	public GameScreen2(Context2 context)
	{
		this.context = context;
		this.setSize(180, 100);
		
		label = new Label(1000, Registry.get().fetchStyle(9));
		labelInfo = super.createLabelInfo(15, 40, Bounds.DEFAULT, this, label);
		valueInfo = super.createLabelInfo(15, 65, Bounds.ALTERNATE, this, label);
	}

	@Override
	public void onSelect(Item3 item, int mx, int my)
	{
		
	}

	@Override
	public void onDraw(Snapshot2 sn)
	{
		this.renderLabel(sn, x, y, width, height, Bounds.ic[1], (byte) 2, false);
	}

	@Override
	public void onUpdate()
	{
		
	}

	@Override
	public void onEvent(int eventID, Object eventData, ConnectionState from)
	{
		// Must match the 1000 given to the label's constructor.
		if (eventID == 1000)
		{
			// Writes back style 9, the one the label was built from; true only while the label
			// state is 0.
			Registry.get().updateStyle(9, label.state == 0);
		}
	}
}
