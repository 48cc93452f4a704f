/*
 * Builds a layout that takes over a button item, recording its selection, size class and original
 * position. When clampOffset is set, it shifts the item to fit inside maxExtent. It then moves
 * ownership of the item from its previous container to this layout and sets a starting offset. Any
 * exception during setup is reported, not thrown.
 */
package unnamed;

public class ButtonLayout extends AbstractLayout {

    public ButtonLayout(ScreenStack context, Button item, boolean flag, boolean clampOffset) {
        try {
            closed = false;
            pressed = false;
            margin = 5;
            this.context = context;
            largeScreen = Screen.metrics().width > 400;
            this.item = item;
            initialize();
            boolean isSelected;
            if (item.state == 2) {
                isSelected = true;
            } else {
                isSelected = false;
            }
            selected = isSelected;
            selectedFlag = isSelected ? 1 : 0;
            itemSize = largeScreen ? Metrics.large : Metrics.small;
            int right = item.x + item.width;
            short extent = maxExtent;
            // Pull the item back inside the bounds when it would overflow them.
            if (right > extent) {
                // Example: extent 240, x 200 and width 60 give right 260, so shift is 240-200-60-1
                // = -21.
                shift = extent - item.x - item.width - 1;
            }
            // Without clampOffset the item keeps its position, so applyShift receives zero.
            if (!clampOffset) {
                shift = 0;
            }
            applyShift(shift);
            savedPosition = item.position;
            savedOffset = item.offset;
            basePosition = (short) item.position;
            baseX = (short) item.x;
            (formerOwner = item.source).detach(item);
            this.item = item;
            item.source = this;
            int delta = adjustment;
            item.position = (short) (basePosition + delta - delta);
            short currentOffset = savedOffset;
            short itemWidth = item.width;
            // An item that would overflow maxExtent starts one full width back; otherwise its
            // offset is derived from the display height.
            if (currentOffset + itemWidth > maxExtent) {
                item.offset = (short) -itemWidth;
            } else {
                item.offset = (short) -(Screen.metrics().height - inset - baseX);
            }
            attach(item);
            BackgroundCacheLoader previous = formerOwner;
            if (previous instanceof ListContainer) {
                ((ListContainer) previous).onDetached(item);
            }
            // item.owner is now this layout, so this clears its own activeItem.
            item.source.activeItem = null;
        } catch (Exception e) {
            Log.error(e);
        }
    }
}
