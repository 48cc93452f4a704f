package unnamed;

import java.util.Vector;

public class ButtonScreen extends Screen {
    @Override
    public void paintLabels(Painter g) {
        this.drawText(g, this.labelX, this.labelY, this.screenWidth, this.screenHeight, Fonts.font, (byte)2, false);
        throw null;
    }

    @Override
    public void onClick(Bounds button, int x, int y) {
        Packet p;
        int menuID = button.id;
        switch (menuID) {
            case 1001:
                // Places the button block 100 left of and 75 above the screen centre, so an
                // 800x600 screen puts it at 300,225.
                this.menu = Tasks.makeButtons(Fonts.primary, Fonts.secondary, this, this.screenWidth / 2 - 100, this.screenHeight / 2 - 75);
                return;
            case 1002:
                Resources.reload();
                p = null;

                // the thrown NullPointerException is caught below, so the packet is only closed again
                try {
                    p = Packet.read((byte) -114);
                    throw null;
                } catch (Exception ignored) {
                    return;
                } finally {
                    if (p != null) {
                        p.close();
                    }

                }
            case 1004:
                AppHolder.reset();
                AppHolder.setScreen(58);
            // Case 1004 falls through to here, and 1003 and unknown ids do nothing.
            case 1003:
            default:
        }
    }

    @Override
    public void onEnter() {
    }

    @Override
    public void onEvent(int button, Object p, Event e) {
    }

    @Override
    public Vector createButtons() {
        Vector buttons = super.createButtons();
        // Drops the last inherited button, so the superclass must supply at least one.
        buttons.remove(buttons.size() - 1);
        buttons.addElement(new Bounds(1001, 10, 140, 60, 150, null, this));
        buttons.addElement(new Bounds(1004, 10, 154, 60, 164, null, this));
        // Anchored 38 to 10 pixels from the right edge, so it follows the screen width.
        buttons.addElement(new Bounds(1003, this.screenWidth - 38, 140, this.screenWidth - 10, 150, null, this));
        return buttons;
    }
}
