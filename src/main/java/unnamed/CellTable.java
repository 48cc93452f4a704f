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

  public void refresh() {
    // Without a first panel no menu is built; the view is only made active.
    if (spriteArray[0] == null) {
      session.setLocked(true);
    } else {
      indices.clear();
      // The -1 marks the default entry, so indices stays aligned with strings, whose position 0
      // holds the default title.
      indices.add(Integer.valueOf(-1));
      ItemOption[] cells = spriteArray[0].getEntries();
      Vector titles = new Vector();
      for (int i = 0; i < cells.length; i++) {
        // only cells of kind 8 are offered in the menu
        if (cells[i].lookupItem().type == 8) {
          indices.add(Integer.valueOf(cells[i].getType()));
          titles.add(cells[i].lookupItem().name);
        }
      }
      int count = titles.size() + 1;
      String[] strings = new String[count];
      strings[0] = Texts.defaultTitle;
      for (int i = 0; i < titles.size(); i++) {
        strings[i+1] = (String) titles.get(i);
      }

      // With three matching cells count is 4 and all show; with seven, count is 8 and only five
      // show.
      int maxItems = (count > 5) ? 5 : count;
      ChoiceModel arguments = new ChoiceModel(1004, strings);

      session.showMenu(arguments, maxItems);
      session.open(0);
      session.setLocked(false);
    }
  }

  /** The chooser's entries: the option type of each (-1 for the default title first). */
  public Vector indices = new Vector();
}
