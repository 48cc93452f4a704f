package unnamed;

import java.util.Vector;

public class MenuScreen extends Screen
{
	public int state;

	public String labels[];

	public ButtonItem backButton;
	public ButtonItem playButton;

	public MenuScreen(Context2 context, String themeFile, int i, int array)
	{
		type = 2;

		this.context = context;
		dirty = false;

		setSize(2*90, 130);

		backButton = createButton(70, 76, 70, "", this, 2);
		backButton.style = 1;
		backButton.setText("1");
		backButton.setVisible(true);
		addItem(backButton);

		playButton = createValueButton(20, 52, 120, "", this, 0, i);
		addItem(playButton);

		labels = Resources.loadLabels(Resources.theme, themeFile, ITEM_TEXT - 20);

		setItems(Wrapper.ITEM_LAYOUT, array);
	}

    public Vector buildItems()
	{
		Vector items = super.buildItems();
		items.addElement(new Item3(0, 0, 0, ITEM_TEXT, HINT_TEXT, ITEM_STYLE, this));
        return items;
    }

	public void onItemAction(Item3 item, int i, int array)
	{
		switch(item.id)
		{
			case 100:
			try
			{
				Codec ds = new Codec((byte)-93);
				ds.write(playButton.getText());
				ds.flush();

				// Reached only after flush returns, so if anything throws, the exception is
				// swallowed and the screen stays open.
				finish();
			}
			catch(Exception ignore) { }
			break;

			case 101:
			try
			{
				Codec ds = new Codec((byte)-92);
				ds.writeFields(playButton.getValue());
				ds.flush();

				finish();
			}
			catch(Exception ignore) { }
			break;

			case 102:
			try
			{
				Codec ds = Codec.create((byte)-92);
				ds.write(playButton.getText());
				ds.flush();

				finish();
			}
			catch(Exception ignore) { }
			break;

			case 300:
			try
			{
				// Fields go out as text, state, then back-button value; unlike the other cases,
				// the screen stays open afterwards.
				Codec ds = new Codec((byte)-33);
				ds.write(playButton.getText());
				ds.writeInt(state);
				ds.writeFields(backButton.getValue());
				ds.flush();
			}
			catch(Exception ignore) { }
			break;
		}
	}

	public void draw(Canvas gc)
	{
		drawPanel(gc, 0, 0, ITEM_TEXT, HINT_TEXT, 80, 55, 56);
		// Lines are 12 apart and the start is pulled up by half the block height, so the block is
		// centred on labelY()/2; with 3 labels they sit at -18, -6 and +6.
		for(int i = 0; i < labels.length; i++)
		{
			Resources.drawLabel(Resources.theme, gc, labels[i],
				(ITEM_TEXT - 8)/2, (labelY()/2) + (i * 12) - (labels.length * 6), 2, 0xffffffff, 0xff000000);
		}

		if(!backButton.enabled)
		{
			Resources.drawLabel(Resources.theme, gc, Wrapper.LABEL_TEXT, playButton.x,
				backButton.width + 10, 0, 0xffffffff, 0xff000000);
		}
	}

	public void handleMessage(int message, Object data, Message msg)
	{

	}


	public void update()
	{
		switch(state)
		{
			// these states hide the back button
			case 0x33c:
			case 0x343:
			{
				backButton.setVisible(false);
			}
			break;
		}
	}
}
