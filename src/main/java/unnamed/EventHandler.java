package unnamed;

public class EventHandler extends Button {
	public BatchRunner runner;
	public EventHandler(BatchRunner d, int x, int y, int minimum, String label, BackgroundCacheLoader espec, int other1, int other2) {
		super(x, y, 122, label, espec, -11, 0);
		this.runner = d;
	}
	@Override
	public void onSelect() {
		BatchRunner b = runner;
		String current = BatchRunner.resolveName(b).getLabel();
		// Applies pair[1] of the first item whose pair[0] equals the label; with no match nothing
		// happens.
		for (int i = 0; i < b.items.size(); i++) {
			String[] pair = (String[]) b.items.elementAt(i);
			if (pair[0].equals(current)) {
				b.output.apply(pair[1]);
				return;
			}
		}
	}
}
