package unnamed;

/**
 * A 230x150 message box: the message wrapped to 200 px, its lines centred on the box's middle;
 * the base of the system menu (MenuScreen7).
 */
public class ScreenView extends BackgroundCacheLoader {

    public int mode;
    public String[] labels;

    public ScreenView() {
    }

    public ScreenView(String message, ScreenStack context) {
        this.mode = 1;
        setSize(230, 150);
        this.context = context;

        // The message is split into lines only here, in the constructor.
        this.labels = TextRenderer.wrapText(TextRenderer.defaultFont, message, 200);
        addButton(width - 58, height - 28, Texts.closeLabel, this, 100, -7);
    }

    @Override
    public void onItemClick(HitRegion e, int rows, int columns) {
        if (e.index == 100) {
            close();
        }
    }

    @Override
    public void paint(Canvas event) {
        drawBackground(event, 0, 0, width, height, Texts.defaultTitle, (byte)2, this.flag);
        drawInsetFrame(event, 6, 33, width - 12, height - 48, -11, 55, 56);
        paintComponents(event);

        // lines are centred vertically around the middle of the view
        for (int i = 0; i < labels.length; i++) {
            // Each line sits 12 pixels below the previous one, and the block is shifted up by half
            // its height. With a height of 150 and 3 labels, the lines land at y 77, 89 and 101.
            TextRenderer.drawString(TextRenderer.defaultFont, event, labels[i], 14,
                    height / 2 + 20 + i * 12 - labels.length * 6,
                    0, -1, 0xFF000000
            );
        }
    }

    /** Whether the device takes touch input (feature 15, the one that enlarges buttons). */
    public boolean hasTouchInput() {
        return Host.current().supports(15);
    }
}
