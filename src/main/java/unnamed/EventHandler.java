package unnamed;

public class EventHandler extends Buffer2 {
	public BatchRunner runner;
	public EventHandler(BatchRunner d, int x, int y, int minimum, String label, BackgroundCacheLoader espec, int other1, int other2) {
		super(x, y, 122, label, espec, -11, 0);
		this.runner = d;
	}
	@Override
	public void onSelect() {
		BatchRunner b = runner;
		String nm = BatchRunner.resolveName(b).getLabel();
		// Applies sa[1] of the first item whose sa[0] equals the label; with no match nothing
		// happens.
		for (int i = 0; i < b.items.size(); i++) {
			String[] sa = (String[]) b.items.elementAt(i);
			if (sa[0].equals(nm)) {
				b.output.apply(sa[1]);
				return;
			}
		}
	}
}
