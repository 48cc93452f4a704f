package unnamed;

public class MenuScreen
	extends BaseScreen
{

	public int offsetX;
	public int offsetY;
	public ButtonItem button;

	public MenuScreen(Context2 context)
	{
		this.context = context;
		setSize(210, 120);
		ButtonItem button = createButton(88, 44, 100, "", this, 0);
		this.button = button;
		button.index = 30;
		button.setLabel("");
		// Code 1001 must match the check in onItemClick, or clicking this item sends nothing.
		addItem(screenWidth / 2 - 35, screenHeight - 28, options.layout, this, 1001, 15);
	}

	@Override
	public void onItemClick(Item3 item, int rx, int ry)
	{
		// 1001 is the code of the item added in the constructor
		if(item.code == 1001)
		{
			// Any exception while building or sending the message is discarded, so a failed send
			// leaves no trace.
			try
			{
				Codec msg = Codec.forCode((byte) -110);
				msg.write(button.getValue());
				msg.send();
			}
			catch(Exception e)
			{
			}
		}
	}

	@Override
	public void onEvent(int event, Object view, Event e)
	{
		return;
	}

	@Override
	public void onClose()
	{
		return;
	}

	@Override
	public void draw(Canvas ctx)
	{
		drawButton(ctx, startX, startY, screenWidth, screenHeight, options.button, (byte) 2, false);
		offsetY = 68;
		offsetX = 35;
		Renderer.drawString(Renderer.defaultFont, ctx, options.caption, 15, 35 + 20, 0, -1);
	}
}
