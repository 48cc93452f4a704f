/*
 * Sizes the widget to its parent, or to the callback's size when the callback's root is that
 * parent, then lays out children while the ready flag asks for it. Hit tests and updates lay out
 * first; refresh only sets ready.
 */
package unnamed;

public class FlagWidget extends WidgetBase implements LayoutSize {
    public boolean enabled;
    public boolean ready = true;
    public boolean visible = true;

    public void markReady() {
        ready = true;
    }

    @Override
    public float getMinX() {
        return 0;
    }

    @Override
    public float getMinY() {
        return 0;
    }

    @Override
    public WidgetBase hit(float x, float y, boolean def) {
        performLayout();

        return super.hit(x, y, def);
    }

    @Override
    public void performLayout() {
        if (!visible)
            return;

        WidgetBase target = getParent();
        // Sizing runs on every visible call, even when no layout is pending.
        if (enabled && target != null) {
            Callback callback = getCallback();

            // The callback's range wins only when its root is the one found.
            if (callback != null && target == callback.getRoot()) {
                setSize(callback.getWidth(), callback.getHeight());
            } else {
                setSize(target.getWidth(), target.getHeight());
            }
        }

        if (!ready)
            return;

        // Cleared first, so a child setting ready during layoutChildren requests another pass.
        ready = false;

        layoutChildren();

        if (!ready)
            return;

        // Under a FlagWidget parent only one pass runs here.
        if (target instanceof FlagWidget)
            return;

        // Redo layout for a limited number of times
        for (int i = 0; i < 5; i++) {
            ready = false;

            layoutChildren();

            if (!ready)
                break;
        }
    }

    @Override
    public void update(Frame frame, float alpha) {
        performLayout();

        super.update(frame, alpha);
    }

    @Override
    public void refresh() {
        markReady();
    }

    public void layoutChildren() {
        throw null;
    }
}
