/*
 * A dialog with one input field whose text is sent as a packet: a click on the region with index
 * 190 reads and clears the field from findTarget, then writes the text into a packet of the type
 * given at construction and flushes it. paint draws the frame, an optional image, the caption and
 * the formatted label.
 */
package unnamed;

public class ScreenCanvas extends BackgroundCacheLoader {
    public Button inputField;
    public String label;
    public byte packetType;
    /** The text by the field, and an image over it (none unless set). */
    public String caption;
    public Image canvasImage;

    public ScreenCanvas(String title, ScreenStack stack, int packetType) {
        this.name = title;
        this.context = stack;
        // The cast keeps only the low eight bits, so 200 is stored as -56.
        this.packetType = (byte) packetType;
        setSize(240, 160);
        inputField = createButton(110, 70, 100, "", this, 0);
    }

    @Override
    
    public void onItemClick(HitRegion item, int paddingX, int paddingY) {
        // Event 190 sends the target's text and clears it
        if (item.index == 190) {
            try {
                Button target = findTarget();
                String message = "";
                // If findTarget returns null, an empty string is still sent.
                if (target != null) {
                    message = target.getText();
                    target.setText("");
                }
                Packet packet = Packet.create(packetType);
                packet.write(message);
                packet.flush();
                return;
            } catch (Exception exception) {
                Log.error(exception);
                return;
            }

        }
    }

    @Override
    
    public void paint(Canvas surface) {
        drawBackground(surface, 0, 0, width, height, name, (byte) 2, flag);
        drawInsetFrame(surface, 6, 33, width - 12, height - 48, -11, 55, 56);
        Image image = canvasImage;
        // The image is anchored 25 pixels below the title bar at the dialog's horizontal centre,
        // for example x = 120 at width 240.
        int iconX = width / 2;
        int iconY = getTitleHeight() + 25;
        if (image != null) {
            surface.drawRegion(image, 0.0F, 0.0F, image.width, image.height, 0, iconX, iconY, 3);
        }
        TextRenderer renderer = TextRenderer.defaultFont;
        TextRenderer.drawString(renderer, surface, caption, inputField.x - 10, inputField.y - 16, 1, -1, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont, surface, Texts.format(Texts.LABEL_FORMAT, label),
                width / 2 - 5, inputField.y + 5, 2, -2560, -16777216);
        // the buttons and fields over the dialog
        paintComponents(surface);
    }

    /** The field whose text event 190 sends. */
    public Button findTarget() {
        return inputField;
    }
}
