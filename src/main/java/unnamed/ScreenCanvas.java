package unnamed;

public class ScreenCanvas extends BaseScreen {
    public Buffer2 inputField;
    public String label;
    public byte canvasId;

    public ScreenCanvas(String title, ComponentStack component, int canvasId) {
        super(title, component, 0);
        setSize(240, 160);
    }

    @Override
    
    public void handleEvent(Bounds panel, int paddingX, int paddingY) {
        // Event 190 sends the target's text and clears it
        if (panel.keyCode == 190) {
            try {
                Buffer2 targetBuffer = findTarget();
                String message = "";
                // With no target found, an empty message is still sent.
                if (targetBuffer != null) {
                    message = targetBuffer.getText();
                    // The text is read before it is cleared, so the message carries the old
                    // content.
                    targetBuffer.setText("");
                }
                Packet codec = Packet.create(canvasId);
                codec.write(message);
                codec.flush();
                return;
            } catch (Exception exception) {
                Logs.error(exception);
                return;
            }

        }
    }

    @Override
    
    public void draw(Surface surface) {
        // Drawn first so the layer, image and text paint over it.
        drawBackground(surface, x, y, width, height, border, (byte) 2, alpha);
        drawLayer(surface, 6, 33, width - 12, height - 48, -11, 55, 56);
        Image image = canvasImage;
        int iconSize = width / 2;
        int iconY = getOffsetY() + 25;
        if (image != null) {
            surface.drawImage(image, 0.0F, 0.0F, image.width, image.height, 0, iconSize, iconY, 3);
        }
        drawText(surface, x + 4, y + getOffsetY());
        TextRenderer renderer = TextRenderer.DEFAULT;
        String text = caption;
        // The input field must be set before drawing, or this dereference fails.
        Widget anchor = inputField;
        TextRenderer.drawString(renderer, surface, text, anchor.x - 10, anchor.y - 16, 1, -1, -16777216);
        TextRenderer.drawString(TextRenderer.DEFAULT, surface, Logs.format(MessageKey.LABEL_FORMAT, label),
                width / 2 - 5, inputField.y + 5, 2, -2560, -16777216);
    }
}
