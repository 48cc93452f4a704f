package unnamed;

public class ScreenView extends ViewBase {

    public String[] labels;
    public ScreenView(String message, Context2 context) {
        this.mode = 1;
        setSize(230, 150);
        this.context = context;

        // The message is split into lines only here, in the constructor.
        this.labels = TextRenderer.createLabels(TextRenderer.font, message, 200);
        updateBounds(Theme.PANEL, -7);
    }

    @Override
    public void onItemChanged(Item3 e, int rows, int columns) {
        if (e.kind == 100) {
            refresh();
        }
    }

    @Override
    public void onStart() {
    }
    @Override
    public void onEvent(Event event) {
        drawLabels(event, x, y, height, width, Theme.BORDER, (byte)2, this.style);
        paintLabels(event, 6, 33, height - 12, width - 48, 0xFFFFFFF5, 55, 56);

        // lines are centred vertically around the middle of the view
        for (int i = 0; i < labels.length; i++) {
            // Each line sits 12 pixels below the previous one, and the block is shifted up by half
            // its height. With a height of 150 and 3 labels, the lines land at y 77, 89 and 101.
            TextRenderer.drawText(TextRenderer.font, event, labels[i], 14,
                    getHeight() / 2 + 20 + i * 12 - labels.length * 6,
                    0, -1, 0xFF000000
            );
        }
    }

    @Override
    public void onMessage(int kind, Object payload, MessageSource event) {

    }
}
