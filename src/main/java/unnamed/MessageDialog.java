package unnamed;

/**
 * The message and confirm box of the screen stack: wrapped text and OK (with an owner, also
 * Cancel). OK on a confirm sends a click with the answer id to the owner; either button closes it.
 */
public class MessageDialog extends BackgroundCacheLoader {

    public final String text;
    public final int color, answer;
    public final BackgroundCacheLoader owner;

    public MessageDialog(String text, int color, int answer, BackgroundCacheLoader owner) {
        this.text = text;
        this.color = color;
        this.answer = answer;
        this.owner = owner;
        setSize(220, 110);
        setPosition(Screen.metrics().width / 2 - 110, Screen.metrics().height / 2 - 55);
        addButton(owner == null ? 80 : 40, 80, "OK", this, 1, -8);
        if (owner != null) {
            addButton(120, 80, "Hủy", this, 2, -8);
        }
    }

    @Override
    public void onItemClick(Item3 item, int x, int y) {
        context.remove(this);
        if (item.index == 1 && owner != null) {
            owner.onItemClick(new Item3(answer, 0, 0, 0, 0, null, owner), x, y);
        }
    }

    @Override
    public void paint(Canvas g) {
        g.setColor(0xFF202840);
        g.fillRect(0, 0, width, height);
        g.setColor(0xFFFFFFFF);
        g.drawRect(0, 0, width - 1, height - 1);
        String[] lines = TextRenderer.wrapText(TextRenderer.defaultFont, text, width - 16);
        for (int i = 0; i < lines.length; i++) {
            TextRenderer.drawString(TextRenderer.defaultFont, g, lines[i], width / 2, 14 + i * 14, 2, color);
        }
    }
}
