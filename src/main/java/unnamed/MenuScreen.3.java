package unnamed;

import java.util.Vector;

/**
 * Screen with a category panel (item id 1001) above a ranked record list (item id 1003).
 * selectedIndex is static, so the chosen category is shared by all instances and survives
 * reopening.
 */
public class MenuScreen extends BaseScreen {
    public static int selectedIndex;
    public Cursor cursor;
    public ButtonPanel panel;

    public RecordInfo[] records = new RecordInfo[0];

    public MenuScreen(Context2 context) {
        this.context = context;
        resize(316, 213);

        ready = false;

        // The panel must exist before initLabels, which places the cursor at panel.getX() + 28.
        panel = new ButtonPanel(
            new Arguments(1001, Resources.categoryOptions),
            4,
            getContentX(),
            top - 8,
            23,
            76,
            this
        );

        initLabels();
        // Restores the category chosen last time from the static selectedIndex.
        updateIndex(selectedIndex);
    }

    @Override
    public Vector buildItems() {
        Vector items = super.buildItems();
        items.addElement(panel.createSubItem());
        items.addElement(cursor.createItem(1003, this));
        int productCount = panel.selected.id;
        return items;
    }

    @Override
    public void handleEvent(Item2 item, int xPos, int yPos) {
        int type = item.id;

        // 1001 is the panel id given in the constructor and 1003 the list id given in buildItems.
        if (type != 1001) {
            if (type == 1003) {
                int idx = item.source.selectedIndex;
                // A negative index means no row is selected, so no menu opens.
                if (idx >= 0) {
                    Vector options = new Vector();
                    options.addElement(new Measurable(2002, Resources.titleText));
                    options.addElement(new Measurable(2003, Resources.subtitleText));
                    options.addElement(new Measurable(2004, Resources.footerText));

                    if (options.size() > 0) {
                        String[] optionNames = new String[options.size()];
                        short[] optionValues = new short[options.size()];
                        for (int i = 0; i < options.size(); i++) {
                            Measurable option = (Measurable) options.elementAt(i);
                            optionNames[i] = option.label;
                            optionValues[i] = (short) option.value;
                        }
                        // The option ids 2002 to 2004 match the cases in onEvent, which look up
                        // the row through args.index.
                        scheduler = StateHolder.create(this, xPos + 25, yPos, new Arguments(idx, optionValues, optionNames));
                    }
                }
            }
        } else {
            int index = item.source.selectedIndex;
            // A negative index leaves both the stored and the shown category unchanged.
            if (index >= 0) {
                selectedIndex = index;
                updateIndex(index);
            }
        }
    }

    public final void updateIndex(int newIndex) {
        // The panel is set first because refreshLabels reads panel.selected.id.
        panel.setIndex(newIndex);
        refreshLabels();
    }

    @Override
    public void drawBackground(Item3 item) {
        drawFrame(item, frameWidth, frameHeight, top, left, Resources.screenTitle, (byte) 2, ready);
        panel.draw(item);
        drawListBackground(item, cursor);
        drawHeaderBar(item, 0, -28, cursor.width, 28, -11, 55, 56);
        Painter.drawText(Painter.headerFont, item, Resources.rankHeader, 20, -15, 2, -6488, -10275328);
        Painter.drawText(Painter.headerFont, item, Resources.nameHeader, 95, -15, 2, -6488, -10275328);
        Painter.drawText(Painter.headerFont, item, Resources.valueHeader, 170, -15, 2, -6488, -10275328);
        Painter.drawText(Painter.headerFont, item, Resources.statusHeader, 245, -15, 2, -6488, -10275328);
        beginList(item, cursor);

        for (int i = 0; i < cursor.count; i++) {
            if (cursor.isVisible(i)) {
                if (i == cursor.selectedIndex) {
                    item.setColor(13136426);
                    item.fillRect(0.0F, i * cursor.rowHeight, cursor.width, cursor.rowHeight);
                }
                // records needs at least cursor.count entries; initLabels sizes the cursor from
                // records.length.
                RecordInfo record = records[i];
                // Ranks are shown 1-based, so row 0 shows "1".
                Painter.drawText(Painter.rowFont, item, "" + (i + 1), 20, cursor.rowHeight * i + 8, 2, -3604601, -16777216);
                Painter.drawText(Painter.rowFont, item, record.label, 95, cursor.rowHeight * i + 8, 2, -3604601, -16777216);
                Painter.drawText(Painter.rowFont, item, Log.format(record.value), 170, cursor.rowHeight * i + 8, 2, -3604601, -16777216);
                Painter.drawText(Painter.rowFont, item, record.status, 245, cursor.rowHeight * i + 8, 2, -3604601, -16777216);
            }
        }

        drawFooter(item);
    }

    public final void refreshLabels() {
        // Failures are only logged, so updateIndex always returns normally.
        try {
            Codec codec = new Codec((byte) -22);
            codec.write(panel.selected.id);
            codec.write(0);
            codec.close();
        } catch (Exception e) {
            Log.error(e);
        }
    }

    @Override
    public void onShow() {
        panel.load();
        cursor.update();
    }

    public void initLabels() {
        // Rebuild this whenever records changes length; event 1002 does so.
        cursor = new Cursor((byte) 1, 4, panel.getX() + 28, top - 8, 126, 18, records.length);
    }

    @Override
    public void onEvent(int eventId, Object param, Bounds bounds) {
        switch (eventId) {
            case 1002:
                initLabels();
                break;
            case 2002:
                Arguments args = (Arguments) param;
                try {
                    Settings.load();
                    Settings.save(records[args.index].label);
                } catch (Exception e) {
                }
                break;
            case 2003:
                args = (Arguments) param;
                try {
                    Settings.load();
                    Settings.set(records[args.index].label);
                } catch (Exception e) {
                }
                break;
            case 2004:
                args = (Arguments) param;
                try {
                    GlobalState.lastItem = records[args.index].label;
                    IndexedItem item = new IndexedItem(Settings.load(), 6);
                    Settings.load().apply(records[args.index].label, item);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }
}
