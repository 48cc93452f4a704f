package unnamed;

import java.util.Vector;

public class MenuScreen5 extends BaseScreen {
    public Cursor cursor;
    public Vector entries = new Vector<>();
    public Buffer2 toolbarButton;
    public Buffer2 codecButton;

    public MenuScreen5(Context2 context, Codec codec) {
        mode = 1;
        this.context = context;
        highlighted = false;
        setDimensions(300,
                220);
        Buffer2 button = addButton(8,
                getContentTop()
                + getContentHeight()
                - 27,
                Texts.toolbarText,
                this, 100, 15);
        toolbarButton = button;
        button.resize(60,
                button.height);
        FrameRenderer secondaryButton = addButton(71,
                getContentTop()
                + getContentHeight()
                - 27,
                Texts.secondaryScreenText,
                this, 101, 15);
        secondaryButton.resize(60,
                secondaryButton.height);
        (codecButton = addButton(width
                - 8 + 4 - 70,
                getContentTop()
                + getContentHeight()
                - 27,
                Texts.codecText,
                this, 102, 15))
                .resize(64,
                secondaryButton.height);
        // Entries must load after the buttons exist, because loadEntries sets toolbarButton and
        // codecButton enabled state.
        loadEntries(codec);
    }

    @Override
    public Vector getComponents() {
        super.getComponents();
        Vector components = new Vector<>();
        // The returned list holds only the cursor, registered under id 1003.
        components.addElement(cursor.register(1003,
                this));
        return components;
    }

    @Override
    public void actionPerformed(Item3 item,
            int clickX,
            int clickY) {
        Context2 ctx;
        BaseScreen screen;
        // The ids match those given to addButton in the constructor: 100 toolbar, 101 secondary
        // screen, 102 codec.
        switch (item.id) {
        case 100:
            ctx = context;
            screen = new Toolbar(ctx);
            break;
        case 101:
            ctx = context;
            screen = new SecondaryScreen(ctx);
            break;
        case 102:
            // The codec button refreshes in place and returns before showScreen, and any failure
            // is ignored.
            try {
                Codec.getInstance((byte) -87)
                        .refresh();
                return;
            } catch (Exception e) {
                return;
            }
        default:
            return;
        }
        ctx.showScreen(screen);
    }

    public void loadEntries(Codec codec) {
        // Reads the button state flag followed by the list entries; a read failure keeps what was read so far.
        try {
            entries.clear();
            boolean flag = codec.reader.input.readBoolean();
            toolbarButton.enabled = flag;
            Widget widget = codecButton;
            int index = 0;
            // The two buttons are always set to opposite states: exactly one of the toolbar and
            // codec buttons is enabled.
            widget.enabled = !flag;
            // The count is a signed byte, so a value of zero or below leaves the list empty.
            byte count = codec.reader.input.readByte();
            for (; index < count; index++) {
                ListEntry entry = new ListEntry();
                entry.name = codec.reader.readString();
                entry.primaryValue = codec.reader.input.readInt();
                entry.secondaryValue = codec.reader.input.readInt();
                entry.extraValue = codec.reader.input.readInt();
                entries.add(entry);
            }
        } catch (Exception e) {
        }
        // The cursor is rebuilt on every load, including after a failed read, so its row count
        // always equals entries.size().
        cursor = new Cursor((byte) 1,
                4,
                getContentTop()
                + 30,
                width
                - 8, 126, 18,
                entries.size());
    }

    @Override
    public void paint(GraphicsContext g) {
        drawFrame(g,
                x,
                y,
                width,
                height,
                Texts.titleText,
                (byte) 2,
                highlighted);
        drawPanel(g,
                4,
                getContentTop(),
                width
                - 8, 28, 4, 55, 56);
        Painter.drawLabel(Painter.headerFont,
                g,
                Texts.rankHeader,
                19,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        Painter.drawLabel(Painter.headerFont,
                g,
                Texts.nameHeader,
                59,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        Painter.drawLabel(Painter.headerFont,
                g,
                Texts.primaryHeader,
                129,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        Painter.drawLabel(Painter.headerFont,
                g,
                Texts.secondaryHeader,
                209,
                getContentTop()
                + 13, 0, -10831436, -16777216);
        drawCursor(g,
                cursor);
        int next;
        for (int index = 0; index
                < entries.size(); index = next) {
            ListEntry entry = (ListEntry) entries.get(index);
            Painter font = Painter.bodyFont;
            next = index + 1;
            String rank = "" + next;
            // Rows are 18 apart, matching the cursor's row height of 18; index 2 gives rowY 43 and
            // rank "3".
            int rowY = index * 18 + 7;
            Painter.drawCell(font,
                    g, rank, 24, rowY, 2, -1, -16777216);
            Painter.drawCell(Painter.bodyFont,
                    g,
                    entry.name,
                    74, rowY, 2, -1, -16777216);
            Painter.drawCell(Painter.bodyFont,
                    g,
                    Numbers.format(entry.primaryValue),
                    154, rowY, 2, -1, -16777216);
            Painter.drawCell(Painter.bodyFont,
                    g,
                    Numbers.format(entry.secondaryValue)
                    + Texts.secondarySuffix,
                    229, rowY, 2, -1, -16777216);
        }
        drawComponents(g);
    }

    @Override
    public void update() {
        cursor.tick();
    }

    @Override
    public void handleEvent(int type,
            Object data,
            Item2 item) {
    }
}
