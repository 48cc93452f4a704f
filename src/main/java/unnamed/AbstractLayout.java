package unnamed;

/**
 * A layout that takes a control over from the screen that holds it (ButtonLayout): it keeps the
 * control inside maxExtent (the screen's width) and holds it among its own components.
 */
public abstract class AbstractLayout extends BackgroundCacheLoader {
    public boolean closed, pressed, largeScreen, selected;
    public int margin, selectedFlag, itemSize, shift, savedPosition, adjustment, inset;
    public short maxExtent, savedOffset, basePosition, baseX;
    public Button item;
    /** The screen the control was taken from. */
    public BackgroundCacheLoader formerOwner;

    /** The extent is the screen's width; the inset is the margin. */
    public void initialize() {
        maxExtent = (short) Screen.metrics().width;
        inset = margin;
    }

    /** Moves the control across by shift. */
    public void applyShift(int shift) {
        item.setPosition(item.x + shift, item.y);
    }

    /** Holds the control among this layout's components. */
    public void attach(Button item) {
        addComponent(item);
    }
}
