package unnamed;

import java.util.Vector;

public class CellTable extends BackgroundCacheLoader {

	public int cellCount;

	public boolean dirty;
	public int revision;

	public Buffer2 provider;
	public ProgressRenderer cursor;
	public ChoiceWidget session;

	public Entry[] rowBuffer = new Entry[2];
	public Entry[] requestBuffer = new Entry[16];
	public String last_result = "";

	public ProgressRenderer[] cells = new ProgressRenderer[3];
	public Vector selfPtr = new Vector();

	public CellTable(Context2 context) {
		super(context, new String[] { Texts.firstHeader, Texts.secondHeader });
		cells[0] = new ProgressRenderer((byte) 1, 162, getTitleHeight() + 20, 30, 30, 30, 1, 1);
		cells[1] = new ProgressRenderer((byte) 1, 242, getTitleHeight() + 20, 30, 30, 30, 1, 1);
		cells[2] = new ProgressRenderer((byte) 1, 14, getTitleHeight() + 20, 128, 128, 32, 4, 4);
		// The layout from computeLayout is kept in provider and also passed straight to
		// setupLayout in the same statement.
		addComponent(provider = createButton(width - 70, height - 33, Texts.buttonLabel, this, 0, -8), 0);
		ChoiceModel n = new ChoiceModel(1004, new String[] { "" });
		// The session's count argument is n.args.length, which is 1 because the holder wraps a
		// single empty string.
		session = addChoice(149, getTitleHeight() + 125, 100, n.items.length, n, this, 1);
		session.setLocked(true);
		// Index 0 is selected only after open(true), so the one entry is selected before the
		// session is registered.
		session.open(0);
		addComponent(session, 0);
	}

}
