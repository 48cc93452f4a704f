package unnamed;

public class SettingChoiceDialog extends BackgroundCacheLoader
{
	public Label label;
	public Button labelInfo;
	public Button valueInfo;
	
	public SettingChoiceDialog(ScreenStack context)
	{
		this.context = context;
		this.setSize(180, 100);
		
		// State 0 when config flag 9 is set, 1 otherwise; onEvent reads it back under the same
		// event ID 1000.
		label = new Label(1000, ArrConfig.getInstance().isSet(9) ? 0 : 1);
		// Both info buttons bind the same label, stacked at y 40 and 65 with different Bounds
		// styles.
		labelInfo = super.createLabelInfo(15, 40, Bounds.DEFAULT, this, label);
		valueInfo = super.createLabelInfo(15, 65, Bounds.ALTERNATE, this, label);
	}

	@Override
	public void onItemClick(HitRegion item, int x, int y)
	{
		
	}

	@Override
	public void paint(Canvas g)
	{
		this.drawBackground(g, 0, 0, width, height, Bounds.TITLES[1], (byte) 2, false);
		// the option rows over the dialog
		paintComponents(g);
	}

	@Override
	public void update()
	{
		
	}

	@Override
	public void onEvent(int eventID, Object eventData, HitRegion from)
	{
		if (eventID == 1000)
		{
			// Reverses the constructor's mapping: state 0 sets flag 9 true, any other state sets
			// it false.
			ArrConfig.getInstance().setFlag(9, label.state == 0);
		}
	}
}
