package unnamed;

import java.util.Vector;

public class CellTable extends SheetTable {

	public int cellCount;

	public boolean dirty;
	public int revision;

	public ItemListProvider provider;
	public Cursor cursor;
	public Session session;

	public Row[] rowBuffer = new Row[2];
	public Row[] requestBuffer = new Row[16];
	public String last_result = "";

	public Cell[] cells = new Cell[3];
	public Vector selfPtr = new Vector();

	public CellTable(ComponentStack context) {
		super(context, new String[] { Strings.labels[6], Strings.headers });
		cells[0] = new Cell((byte) 1, 162, rowOffset() + 20, 30, 30, 30, 1, 1);
		cells[1] = new Cell((byte) 1, 242, rowOffset() + 20, 30, 30, 30, 1, 1);
		cells[2] = new Cell((byte) 1, 14, rowOffset() + 20, 128, 128, 32, 4, 4);
		// The layout from computeLayout is kept in provider and also passed straight to
		// setupLayout in the same statement.
		setupLayout(provider = computeLayout(headerText - 70, sheetHeight - 33, Strings.layoutName, this, 0, -8), 0);
		ArgumentHolder n = new ArgumentHolder(1004, new String[] { "" });
		// The session's count argument is n.args.length, which is 1 because the holder wraps a
		// single empty string.
		session = buildSession(149, rowOffset() + 125, 100, n.args.length, n, this, 1);
		session.open(true);
		// Index 0 is selected only after open(true), so the one entry is selected before the
		// session is registered.
		session.select(0);
		setupLayout(session, 0);
	}

}
