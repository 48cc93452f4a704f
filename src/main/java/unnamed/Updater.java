/*
 * Checks text typed on a button and, when it is non-blank and starts with a letter, writes its
 * uppercased form and table position into the slot picked by the bounds index, then reindexes,
 * saves the codes and refreshes; other non-blank text shows a message instead.
 */
package unnamed;

public class Updater implements InputValidator {

    public KeySlots helper;
    public HitRegion bounds;

    public Updater(KeySlots helper, HitRegion bounds) {
        this.helper = helper;
        this.bounds = bounds;
    }

    @Override
    public void update(Button buffer) {
        // Blank or whitespace-only text is dropped without any message.
        if (!buffer.getText().trim().equals("")) {
            char first = buffer.getText().toUpperCase().charAt(0);
            // Only text starting with a letter is accepted
            if (first >= 'A' && first <= 'Z') {
                KeySlots.getCodes(helper)[bounds.index] = (short) Settings.table.indexOf(buffer.getText().toUpperCase());
                KeySlots.getSlots(helper)[bounds.index].entry = buffer.getText().toUpperCase();
                // Reindexing runs before the store so the saved code array reflects this edit.
                KeySlots.reindex(helper);
                CodeCache.store(KeySlots.getCodes(helper));
                KeySlots.refresh(helper);
            }
            else {
                GameContext.getInstance().current.showMessage(Texts.notLetter, -2560);
            }
        }
    }

    @Override
    public void clear(Button b) {
    }

}
