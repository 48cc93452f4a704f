package unnamed;

import java.util.Vector;

public class MainMenuScreen extends BaseScreen {
    public ScreenData screenData;
    public ButtonItem closeButton;


     public MainMenuScreen(Context2 context, ScreenData screenData) {
        mode = 2;
        this.context = context;
        this.screenData = screenData;
        this.loading = false;
        setSize(190, 120);
        closeButton = createButton(54, 43, 60, "", this, 2);
        this.closeButton.type = 1;
        this.closeButton.setLabel("1");
        addButton(this.closeButton);
        // Ids 1001 to 1003 select the decrement, increment and set-to-limit cases in handleItem.
        addActionItem(119, 46, "", this, 1001, 58);
        addActionItem(140, 46, "", this, 1002, 57);
        addActionItem(161, 46, "", this, 1003, 244);
        // Action id 1004 sends clicks on this buffer to the confirm case in handleItem.
        Buffer2 createBuffer = createBuffer(Resources.topBufferSource, 1004);
        createBuffer.setOffset(-8);
        createBuffer.setBounds(createBuffer.width - 27, createBuffer.height);
        Buffer2 createBuffer2 = createBuffer(Resources.lowerBufferSource, -7);
        createBuffer2.setOffset(-8);
        createBuffer2.setBounds(createBuffer2.width + 40, createBuffer2.height);
    }

    @Override
    public Vector<Item3> getItems() {
        super.getItems();
        // Always returns exactly one item for this screen; the list from super is not used.
        Vector<Item3> vector = new Vector<>();
        vector.addElement(new Item3(0, 0, 0, this.itemTitle, this.itemSubtitle, this.itemCaption, this));
        return vector;
    }

    @Override
    public void handleItem(Item3 item, int i, int i2) {
        switch (item.actionId) {
            case 1001:
                // Decrement with a floor of 1: a count of 1 gives 0, which is replaced by 1.
                int count = this.closeButton.getCount() - 1;
                this.closeButton.setCount(count > 0 ? count : 1);
                return;
            case 1002:
                // Increment capped at the limit. A count already above the limit is pulled back to
                // it; for example, limit 5 and count 7 give 5.
                if (this.closeButton.getCount() < this.screenData.getLimit()) {
                    this.closeButton.setCount(this.closeButton.getCount() + 1);
                    return;
                } else {
                    this.closeButton.setCount(this.screenData.getLimit());
                    return;
                }
            case 1003:
                this.closeButton.setCount(this.screenData.getLimit());
                return;
            case 1004:
                try {
                    // Opens the target only while the count lies within 0..limit inclusive; any
                    // other count pushes menuTarget instead. Any exception is reported and the
                    // click is dropped.
                    if (this.closeButton.getCount() >= 0 && this.closeButton.getCount() <= this.screenData.getLimit()) {
                        closeScreen();
                        ScreenManager.openScreen(this.screenData, this.closeButton.getCount());
                        return;
                    } else {
                        ScreenManager.getScreenStack().pushScreen(Resources.menuTarget, -65536);
                        return;
                    }
                } catch (Exception e) {
                    Log.error(e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onEvent(int i, Object obj) {
    }

    @Override
    public void paint(Canvas canvas) {
        drawPanel(canvas, 0, 0, this.itemTitle, this.itemSubtitle, 80, 55, 56);
        Renderer.fillRect(Renderer.titleFont, canvas, Resources.titleText, 9, 20, 0, -1, -16777216);
        Renderer.fillRect(Renderer.bodyFont, canvas, Resources.countText, 9, 55, 0, -10831436, -16777216);
    }

    @Override
    public void update() {
    }

    @Override
    public void notify(int i, Object obj, EventSource source) {
    }
}
