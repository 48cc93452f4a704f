/*
 * Draws a titled background with its components and turns clicks on three added hit regions into
 * actions: rebuilding the button menu, reloading resources, or resetting the app and switching to
 * screen 58. hitRegions swaps the parent's last region for these three, and onItemClick switches
 * on their indexes.
 */
package unnamed;

import java.util.Vector;

public class ButtonScreen extends BackgroundCacheLoader {
    @Override
    public void paint(Canvas g) {
        this.drawBackground(g, 0, 0, this.width, this.height, Texts.defaultTitle, (byte)2, false);
        paintComponents(g);
    }

    @Override
    public void onItemClick(HitRegion button, int x, int y) {
        Packet p;
        switch (button.index) {
            case 1001:
                // Places the new buttons 100 left of and 75 above the screen centre, e.g. at (300,
                // 225) on an 800x600 screen.
                this.menu = Tasks.makeButtons(TextRenderer.defaultFont, TextRenderer.titleFont, this, this.width / 2 - 100, this.height / 2 - 75);
                return;
            case 1002:
                Resources.reload();
                p = null;

                // the thrown NullPointerException is caught below, so the packet is only closed again
                try {
                    p = Packet.create((byte) -114);
                    throw null;
                } catch (Exception ignored) {
                    return;
                } finally {
                    if (p != null) {
                        p.close();
                    }

                }
            // Falls through into the empty 1003 and default cases, so nothing runs after the
            // screen switch.
            case 1004:
                AppHolder.reset();
                AppHolder.setScreen(58);
            case 1003:
            default:
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onEvent(int button, Object p, HitRegion e) {
    }

    @Override
    public Vector hitRegions() {
        Vector buttons = super.hitRegions();
        // Requires a non-empty parent list, or remove(-1) throws.
        buttons.remove(buttons.size() - 1);
        buttons.addElement(new HitRegion(1001, 10, 140, 60, 150, null, this));
        buttons.addElement(new HitRegion(1004, 10, 154, 60, 164, null, this));
        // Offsets from the width keep this region at the right edge.
        buttons.addElement(new HitRegion(1003, this.width - 38, 140, this.width - 10, 150, null, this));
        return buttons;
    }
}
