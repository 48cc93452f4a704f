package unnamed;

import java.util.Vector;

public class MainMenuScreen extends BaseScreen {
    public int pageIndex; public Label titleLabel;
    public MainMenuScreen(Context2 ctx, int index) {
        pageIndex = index; layoutMode = 2; context = ctx; dirty = false;
        setSize(190, 137);
        Label label = titleLabel = new Label(1000, 0);
        addComponent(20, 45, Resources.labels[0], this, label);
        addComponent(20, 70, Resources.labels[1], this, titleLabel);
        addButton((screenWidth / 2) - 25, screenHeight - 35, Resources.okLabel, this, 1001, -8);
    }
    @Override
    public Vector getItems() {
        super.getItems(); Vector<Item3> objects = new Vector<Item3>();
        // A single item spans the whole screen, so any tap on it carries itemAction.
        objects.addElement(new Item3(0, 0, 0, screenWidth, screenHeight, itemAction, this));
        return objects;
    }
    @Override
    public void onItemSelected(Item3 item, int x, int y) {
        int action = item.action;
        // 1001 saves the settings before closing, 1002 only closes
        if (action != 1001) {
            if (action == 1002) {
                closeMenu();
            }
        } else {
            try {
                Codec codec = Codec.create((byte) -26);
                // The write order, page index first and then the flag, fixes the message layout.
                codec.writeInt(pageIndex);
                // Only a state of exactly 1 is sent as true; any other state sends false.
                codec.writeBoolean(titleLabel.state == 1);
                codec.flush();
            } catch (Exception e) { }
            // Runs even when building or flushing the message throws, because the exception is
            // caught above.
            closeMenu();
        }
    }
    @Override
    public void onPaint(Painter graphics) {
        drawPanel(graphics, 0, 0, screenWidth, screenHeight, 80, 55, 56);
        TextRenderer.drawText(TextRenderer.pageTitle, graphics, Resources.backgroundColor, 15,
                30, 0, -1, -16777216);
    }
    @Override
    public void onHide() { }
    @Override
    public void onCommand(int i, Object object, CommandSource source) { }
}
