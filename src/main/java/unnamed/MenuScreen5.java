package unnamed;

import java.util.Vector;

/**
 * The ranking list a packet brings (flag, count, then name and three ints per entry), with the
 * toolbar, secondary-screen and refresh buttons.
 */
public class MenuScreen5 extends BackgroundCacheLoader {
    public Scroller cursor;
    public Vector entries = new Vector<>();
    public Button toolbarButton;
    public Button refreshButton;

    public MenuScreen5(ScreenStack context, Packet packet) {
        this.context = context;
        flag = false;
        setSize(300,
                220);
        toolbarButton = addButton(8,
                getContentTop()
                + getContentHeight()
                - 27,
                Texts.toolbarText,
                this, 100, 15);
        toolbarButton.setSize(60,
                toolbarButton.height);
        Button secondaryButton = addButton(71,
                getContentTop()
                + getContentHeight()
                - 27,
                Texts.secondaryScreenText,
                this, 101, 15);
        secondaryButton.setSize(60,
                secondaryButton.height);
        (refreshButton = addButton(width
                - 8 + 4 - 70,
                getContentTop()
                + getContentHeight()
                - 27,
                Texts.codecText,
                this, 102, 15))
                .setSize(64,
                secondaryButton.height);
        // Entries must load after the buttons exist, because loadEntries sets toolbarButton and
        // refreshButton enabled state.
        loadEntries(packet);
    }

    /** The top of the area under the title bar, and its height. */
    public int getContentTop() {
        return 33;
    }

    public int getContentHeight() {
        return height - 39;
    }

    @Override
    public Vector createItems() {
        super.createItems();
        Vector items = new Vector<>();
        // The returned list holds only the cursor, registered under id 1003.
        items.addElement(cursor.boundsAt(1003,
                this));
        return items;
    }

    @Override
    public void onItemClick(HitRegion item,
            int x,
            int y) {
        ScreenStack ctx;
        BackgroundCacheLoader screen;
        // The ids match those given to addButton in the constructor: 100 toolbar, 101 secondary
        // screen, 102 refresh.
        switch (item.index) {
        case 100:
            ctx = context;
            screen = new Toolbar(ctx);
            break;
        case 101:
            ctx = context;
            screen = new SecondaryScreen(ctx);
            break;
        case 102:
            // The refresh button refreshes in place and returns before showScreen, and any failure
            // is ignored.
            try {
                Packet.create((byte) -87)
                        .send();
                return;
            } catch (Exception e) {
                return;
            }
        default:
            return;
        }
        ctx.push(screen);
    }

    public void loadEntries(Packet packet) {
        // Reads the button state flag followed by the list entries; a read failure keeps what was read so far.
        try {
            entries.clear();
            boolean toolbarEnabled = packet.reader.stream.readBoolean();
            toolbarButton.setEnabled(toolbarEnabled);
            int index = 0;
            // The two buttons are always set to opposite states: exactly one of the toolbar and
            // refresh buttons is enabled.
            refreshButton.setEnabled(!toolbarEnabled);
            // The count is a signed byte, so a value of zero or below leaves the list empty.
            byte count = packet.reader.stream.readByte();
            for (; index < count; index++) {
                ListEntry entry = new ListEntry();
                entry.name = packet.reader.readString();
                entry.primaryValue = packet.reader.stream.readInt();
                entry.secondaryValue = packet.reader.stream.readInt();
                entry.extraValue = packet.reader.stream.readInt();
                entries.add(entry);
            }
        } catch (Exception e) {
        }
        // The cursor is rebuilt on every load, including after a failed read, so its row count
        // always equals entries.size().
        cursor = new Scroller((byte) 1,
                4,
                getContentTop()
                + 30,
                width
                - 8, 126, 18,
                entries.size());
    }

    @Override
    public void paint(Canvas g) {
        drawBackground(g,
                0,
                0,
                width,
                height,
                Texts.rankingTitle,
                (byte) 2,
                flag);
        drawPanel(g,
                4,
                getContentTop(),
                width
                - 8, 28, 4, 55, 56);
        TextRenderer.drawString(TextRenderer.defaultFont,
                g,
                Texts.rankHeader,
                19,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont,
                g,
                Texts.nameHeader,
                59,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont,
                g,
                Texts.primaryHeader,
                129,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        TextRenderer.drawString(TextRenderer.defaultFont,
                g,
                Texts.secondaryHeader,
                209,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        beginList(g,
                cursor);
        int next;
        for (int index = 0; index
                < entries.size(); index = next) {
            ListEntry entry = (ListEntry) entries.get(index);
            TextRenderer font = TextRenderer.defaultFont;
            next = index + 1;
            String rank = "" + next;
            // Rows are 18 apart, matching the cursor's row height of 18; index 2 gives rowY 43 and
            // rank "3".
            int rowY = index * 18 + 7;
            TextRenderer.drawString(font,
                    g, rank, 24, rowY, 2, -1, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont,
                    g,
                    entry.name,
                    74, rowY, 2, -1, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont,
                    g,
                    Texts.formatNumber(entry.primaryValue),
                    154, rowY, 2, -1, -16777216);
            TextRenderer.drawString(TextRenderer.defaultFont,
                    g,
                    Texts.formatNumber(entry.secondaryValue)
                    + Texts.secondarySuffix,
                    229, rowY, 2, -1, -16777216);
        }
        endList(g);
        paintComponents(g);
    }

    @Override
    public void update() {
        cursor.tick();
    }

    /** Shows the ranking each packet -87 brings on the stack shown in the window. */
    public static void register(CommandRouter router) {
        router.register((byte) -87, packet -> {
            ScreenStack stack = GameContext.getInstance().current;
            stack.push(new MenuScreen5(stack, packet));
        });
    }
}
