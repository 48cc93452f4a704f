/*
 * Holds a buffer, an entry formatter and a layout; refresh rebuilds the layout from the entries'
 * size and plays a quiet click, while updateSlot rebuilds the entries on staggered ticks and
 * disposes the layout.
 */
package unnamed;

public class ClickableItem {
    public BufferSettings buffer;
    public Layout layout;

    public ClickableItem(BufferSettings buffer) {

        this.buffer = buffer;

    }
    public DeltaFormatter entries;


    public boolean visible;
    public void refresh() {

        // Entries must be set before refresh; a null here throws before the try block can catch
        // it.
        XYEntity bounds = entries;
        layout = new Layout(206, bounds.width, bounds.height, 1);

        final SoundManager manager = SoundManager.getInstance();
        // When muted, the layout is still rebuilt but no sound plays.
        if (manager.muted) return;
        try {

            final ValueReader reader = manager.readers[26];

            if (reader == null) return;
            reader.play(0.05f);

        }
        catch (Exception ex) { Log.error(ex); }
    }


    public void updateSlot(int length) {
        // Runs on every third tick, offset by length, e.g. length 7 rebuilds when tickCount % 3 is
        // 1.
        if (entries != null && Screen.current().tickCount % 3 == length % 3) {
            DeltaFormatter copy = entries;
            copy.count = 0;
            copy.reset();
            entries.items.clear();
            DeltaFormatter original = entries;
            original.items.addAll(original.copyItems());
        }
        // Disposal happens on every call, whether or not the entries were rebuilt.
        if (layout != null) layout.dispose();
    }

    public ClickableItem(BufferSettings buffer, ArrConfig options) {
        this(buffer);
    }
}
