/*
 * One class serves as four screens, and the constructor that built it sets form: a message box
 * (the only constructor that leaves form at its default 0), a value dialog, a leaderboard and an
 * input dialog. The overridden createItems, onItemClick, paint, update and onShow check form first
 * and pass non-box forms to the methods of their own section. The box wraps its text into labels,
 * maps clicked item ids to packets, session calls or closing, and rewrites its labels on every
 * update while a countdown runs. The leaderboard builds its tab panel, then its list, and sends a
 * -22 request; register routes each -22 reply to readRecords on every shown leaderboard, which
 * replaces records and rebuilds the list.
 */
package unnamed;

import java.util.Vector;

/**
 * The message box (with its countdown forms), and the dialogs that share its name: the value
 * dialog, the leaderboard and the input dialog; form tells which one a constructor made.
 */
public class MenuScreen extends BackgroundCacheLoader {
    /**
     * Because BOX is 0, the default value of form, a constructor that never assigns form makes a
     * box.
     */
    public static final int BOX = 0, VALUE = 1, BOARD = 2, INPUT = 3;
    public int form;
    /**
     * In box form this picks the text layout (1 centred in a fixed colour, 2 left-aligned, 3 and 4
     * a countdown). The first constructor stores it through a byte cast, so only values from -128
     * to 127 survive unchanged.
     */
    public int state;
    /** Gets the clicks of items 2000 to 3000, after the box closes. */
    public BackgroundCacheLoader provider;
    /** An image drawn above the text, or null. */
    public Image bounds;
    /**
     * The opcode of the one-byte packet that item 10002 sends.
     */
    public byte commandId;
    /**
     * Seconds the countdown runs. It is still 0 when the constructor wraps the first countdown
     * text, so that text shows 0 until update rewrites it.
     */
    public int countdown;
    public String title = Texts.defaultTitle;
    /**
     * Kept unformatted so update can fill in the seconds again on each tick.
     */
    public String message;
    /** The second the countdown started. */
    public int startSeconds;
    /**
     * Wrapped text lines, drawn 12 pixels apart and centred vertically by subtracting length * 6.
     */
    public String[] labels;
    /**
     * The close button, item 10000.
     */
    public Button softKey;
    /** The colour of the text in the default layout. */
    public int textColor = -1;

    /**
     * Only the leaderboard and the input dialog add their own hit regions; the box and the value
     * dialog use the inherited list.
     */
    @Override
    public Vector createItems() {
        if (form == BOARD) {
            return boardItems();
        }
        if (form == INPUT) {
            return inputItems();
        }
        return super.createItems();
    }

    /**
     * Builds the box at 200 by 140, centred on the screen: on a screen 480 wide it sits at x =
     * (480 - 200) / 2 = 140.
     */
    public MenuScreen(String text, ScreenStack f, int state) {
        this.context = f;
        this.state = (byte) state;
        
        this.message = text;
        setSize(200, 140);
        setPosition((Screen.metrics().width - width) / 2, (Screen.metrics().height - height) / 2);
        switch (state) {
            default: {
                // Lines wrap at 200 - 30 = 170 pixels, leaving 15 on each side.
                labels = TextRenderer.wrapText(TextRenderer.defaultFont, text, this.width - 2 * 15);
                break;
            }
            // states 3 and 4 show a countdown that starts now
            case 3:
            case 4: {
                this.startSeconds = (int)(Clock.now() / 1000L);
                labels = TextRenderer.wrapText(TextRenderer.defaultFont, Texts.format(text, "" + this.countdown), this.width - 2 * 15);
                break;
            }

        }//end switch
        // The close button sits 58 from the right edge and 28 from the bottom, at (142, 112) for
        // this size.
        this.softKey = addButton(this.width - 58, this.height - 28, Texts.closeLabel, this, 10000, -7);
        // State 4 offers the close key only near the end of the countdown.
        this.softKey.setEnabled(state != 4);
    }

    /**
     * Box items from 2000 to 3000 inclusive close the box before the provider sees the click. Item
     * 20000 clears the chat screen and asks for a refresh but leaves the box open.
     */
    @Override
    public void onItemClick(HitRegion item, int x, int y) {
        if (form != BOX) {
            onDialogClick(item);
            return;
        }
        int kind = item.index;
        if (kind >= 2000 && kind <= 3000) {
            handleDone();
            if (this.provider != null) {
                this.provider.onItemClick(item, x, y);
            }
            return;
        }
        if (kind == 20000) {
            BackgroundCacheLoader home = this.context.findByName(Texts.chatChannel);
            if (home != null) {
                home.components.clear();
            }
            GlobalState.refreshRequested = true;
            SessionManager.getInstance().waitTicks = 50;
            return;
        }
        switch (kind) {
            case 10000: {
                handleDone();
                break;
            }
            // The int 134 cast to a byte is opcode -122. A failed send is only logged, and the box
            // still closes.
            case 10006: {
                try {
                    Packet.create((byte) 134).flush();
                } catch (Exception e) {
                    Log.error(e);
                }
                handleDone();
                break;
            }
            case 10001: {
                handleDone();
                break;
            }

            // The box closes even when the send fails.
            case 10002: {
                try {
                    Packet.create(this.commandId).flush();
                } catch (Exception e) {
                    Log.error(e);
                }
                handleDone();
                break;
            }
            case 10003: {
                handleDone();
                // The screen under the box gets the click.
                BackgroundCacheLoader child = this.context.top();
                if (child != null) {
                    child.onItemClick(item, x, y);
                }
                break;
            }
            // Items 10004 and 10005 send the field's text under opcodes -128 and -127 and leave
            // the box open.
            case 10004: {
                setState((byte) -128);
                break;
            }
            case 10005: {
                setState((byte) -127);
                break;
            }
            case 10007: {
                handleDone();
                break;
            }
            // Each of these closes the box before acting on the session, so the session call runs
            // with the box gone.
            case 10008: {
                this.handleDone();
                SessionManager.resetSession();
                break;
            }
            case 10009: {
                this.handleDone();
                SessionManager.closeSession();
                break;
            }
            case 10010: {
                this.handleDone();
                SessionManager.getInstance().waitTicks = 0;
                break;
            }
            
            // Ids not listed here go to the inherited handler.
            default: {
                super.onItemClick(item, x, y);
            }
        }
    }

    /**
     * Sends a packet whose opcode is the argument, carrying the text of the first style-13 field,
     * or an empty string if there is none. The field is emptied before the packet is built, so its
     * text is gone even if the send throws.
     */
    public void setState(byte state) {
        try {
            Button input = this.getImage();
            String text = "";
            if (input != null) {
                text = input.getText();
                input.setText("");
            }
            Packet packet = Packet.create(state);
            packet.write(text);
            packet.flush();
        } catch (Exception e) {
            Log.error(e);
        }
    }
    
    /**
     * The box draws its frame and buttons, then shifts 4 pixels right for the text. With an image,
     * the image is centred at x = width / 2 and y 23, and the lines start 25 pixels lower than in
     * the other layouts: with a height of 140 and 3 lines, the first line is at 70 + 25 - 18 = 77.
     */
    @Override
    public void paint(Canvas canvas) {
        if (form != BOX) {
            paintDialog(canvas);
            return;
        }
        // The canvas origin is at the box's corner.
        int savedX = canvas.translateX, savedY = canvas.translateY;
        drawBackground(canvas, 0, 0, this.width, this.height, this.title, (byte) 2, this.flag);
        drawInsetFrame(canvas, 6, 33, this.width - 12, this.height - 48, -11, 55, 56);
        paintComponents(canvas);
        translateTo(canvas, savedX + 4, savedY);
        int i=0;
        if (this.bounds != null) {
            canvas.drawImage(this.bounds, 0.0f, 0.0f, this.bounds.width, this.bounds.height, 0, this.width / 2, 23.0f, this.bounds.width, this.bounds.height, 3);
            while (i < labels.length) {
                TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], 10, getScreenHeight() / 2 + 25 + i * 12 - labels.length * 6, 0, -1, -16777216);
                ++i;
            }
            return;
        } 
        // For a width of 200, the centred layouts anchor at x = (200 - 8) / 2 = 96; layout 2
        // starts each line at x 15.
        switch (this.state) {
            case 1:  {
                while (i < labels.length) {
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], (this.width - 8) / 2, getScreenHeight() / 2 - 4 + i * 12 - labels.length * 6, 2, -7812062, 0xFF000000);
                    ++i;
                }
                
                break;
            }
            case 2: {
                while (i < labels.length) {
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], 15, getScreenHeight() / 2 - 4 + i * 12 - labels.length * 6, 0, -1, -16777216);
                    ++i;
                }
                
                break;
            }
            default: {
                while (i < labels.length) {
                    TextRenderer.drawString(TextRenderer.defaultFont, canvas, labels[i], (this.width - 8) / 2, getScreenHeight() / 2 - 4 + i * 12 - labels.length * 6, 2, this.textColor, -16777216);
                    ++i;
                }
                break;
            }
        }
    }

    /**
     * The leaderboard only advances its list, and the input dialog only checks its back button;
     * the box does work here only in the countdown states.
     */
    @Override
    public void update() {
        if (form == BOARD) {
            cursor.tick();
            return;
        }
        if (form == INPUT) {
            updateInput();
            return;
        }
        if (this.state == 3 || this.state == 4) {
            // seconds left of the countdown
            int i = (int)(this.countdown - (Clock.now() / 1000L - this.startSeconds));
            if (i < 0) {
                i = 0;
            }
            // 4 & 255 is 4, so in state 4 the close key turns on when 4 or fewer seconds remain.
            if (this.state == (4 & 255) && i < 5) {
                this.softKey.setEnabled(true);
            }
            // Wraps at the constructor's width, so the lines keep their breaks as the count runs.
            labels = TextRenderer.wrapText(TextRenderer.defaultFont, Texts.format(this.message, "" + i), this.width - 2 * 15);
        }
    }

    /**
     * Returns the first component of style 13, the style createButton gives its fields, or null.
     * Every component is cast to Button as it is checked.
     */
    public Button getImage() {
        for (int i = 0; i < this.components.size(); i++) {
            if (((Button) this.components.get(i)).style == 13) {
                return (Button) this.components.get(i);
            }
        }
        return null;
    }

    /** The height of the box, which the text lines are centred on. */
    public int getScreenHeight() {
        return height;
    }

    /** Closes the box. */
    public void handleDone() {
        close();
    }

    // The value dialog: one value field (index 30) and an OK item (1001) that sends the value.

    public int offsetX;
    public int offsetY;
    /**
     * The value field. It is never added to components, so paintDialog draws it explicitly.
     */
    public Button button;

    /**
     * Builds the value dialog at 210 by 120 without centring it. The field starts with the value
     * as text, at (88, 44) and 100 wide, and OK (item 1001) sits at x = 105 - 35 = 70, 28 above
     * the bottom.
     */
    public MenuScreen(ScreenStack context, int value)
    {
        this.form = VALUE;
        this.context = context;
        setSize(210, 120);
        Button button = createButton(88, 44, 100, "" + value, this, 0);
        this.button = button;
        button.id = 30;
        addButton(width / 2 - 35, height - 28, Texts.okLabel, this, 1001, 15);
    }

    /** A field of width w (style 13) with the given text; its clicks go to listener as id. */
    public Button createButton(int x, int y, int w, String text, BackgroundCacheLoader listener, int id)
    {
        // Every field is 20 high and takes style 13, the style getImage looks for.
        Button field = new Button(x, y, w, 20, text, listener, id, 13);
        field.setSize(w, 20);
        return field;
    }

    /**
     * For the value dialog only item 1001 acts: it sends the field's value under opcode -110 and
     * ignores any exception. The dialog stays open afterwards.
     */
    public void onDialogClick(HitRegion item)
    {
        if (form == BOARD) {
            handleEvent(item, item.x1, item.y1);
            return;
        }
        if (form == INPUT) {
            onItemAction(item, 0, 0);
            return;
        }
        // 1001 is the code of the item added in the constructor
        if(item.index == 1001)
        {
            try
            {
                Packet msg = Packet.create((byte) -110);
                msg.writeInt(button.getValue());
                msg.send();
            }
            catch(Exception e)
            {
            }
        }
    }

    /**
     * offsetX and offsetY are reset to 35 and 68 on each value-dialog paint. The caption sits at
     * (15, 55), above the field at y 44 + 33.
     */
    public void paintDialog(Canvas ctx)
    {
        if (form == BOARD) {
            drawBackground(ctx);
            return;
        }
        if (form == INPUT) {
            draw(ctx);
            paintComponents(ctx);
            return;
        }
        drawBackground(ctx, 0, 0, width, height, Texts.valueTitle, (byte) 2, false);
        offsetY = 68;
        offsetX = 35;
        TextRenderer.drawString(TextRenderer.defaultFont, ctx, Texts.valueCaption, 15, 35 + 20, 0, -1);
        drawButtons(ctx, new Button[] {button}, ctx.translateX, ctx.translateY);
        paintComponents(ctx);
    }

    // The input dialog: a text field (playButton) and a back button (id 2) over a wrapped message;
    // items 100, 101, 102 and 300 send its contents.

    public Button backButton;
    public Button playButton;

    /**
     * Builds the input dialog at 180 by 130 without centring it. The back field is restyled from
     * 13 to 1, so getImage finds only playButton, which starts with i as text. The message wraps
     * at 160 pixels.
     */
    public MenuScreen(ScreenStack context, String themeFile, int i, int array)
    {
        form = INPUT;

        this.context = context;

        setSize(2*90, 130);

        backButton = createButton(70, 76, 70, "", this, 2);
        backButton.style = 1;
        backButton.label = "1";
        backButton.setVisible(true);
        components.addElement(backButton);

        playButton = createButton(20, 52, 120, "" + i, this, 0);
        components.addElement(playButton);

        labels = TextRenderer.wrapText(TextRenderer.defaultFont, themeFile, width - 20);
    }

    /**
     * Adds one region covering the whole dialog, with index 0, after the inherited ones.
     */
    public Vector inputItems()
    {
        Vector items = super.createItems();
        items.addElement(new HitRegion(0, 0, 0, width, height, null, this));
        return items;
    }

    /**
     * Items 100, 101 and 102 send the field as text under -93, as an int under -92, or as text
     * under -92, then close. Since close sits inside the try, a failed send leaves the dialog
     * open. Item 300 also sends state and the back field's value, and never closes.
     */
    public void onItemAction(HitRegion item, int i, int array)
    {
        switch(item.index)
        {
            case 100:
            try
            {
                Packet ds = new Packet((byte)-93);
                ds.write(playButton.getText());
                ds.flush();

                close();
            }
            catch(Exception ignore) { }
            break;

            case 101:
            try
            {
                Packet ds = new Packet((byte)-92);
                ds.writeInt(playButton.getValue());
                ds.flush();

                close();
            }
            catch(Exception ignore) { }
            break;

            case 102:
            try
            {
                Packet ds = Packet.create((byte)-92);
                ds.write(playButton.getText());
                ds.flush();

                close();
            }
            catch(Exception ignore) { }
            break;

            case 300:
            try
            {
                Packet ds = new Packet((byte)-33);
                ds.write(playButton.getText());
                ds.writeInt(state);
                ds.writeInt(backButton.getValue());
                ds.flush();
            }
            catch(Exception ignore) { }
            break;
        }
    }

    /**
     * The message is centred vertically on the whole height. The hint appears only while the back
     * field is disabled, at the text field's x and at y = 70 + 10 = 80, the back field's width
     * plus 10.
     */
    public void draw(Canvas g)
    {
        drawPanel(g, 0, 0, width, height, 80, 55, 56);
        for(int i = 0; i < labels.length; i++)
        {
            TextRenderer.drawString(TextRenderer.defaultFont, g, labels[i],
                (width - 8)/2, (height/2) + (i * 12) - (labels.length * 6), 2, 0xffffffff, 0xff000000);
        }

        if(backButton.disabled)
        {
            TextRenderer.drawString(TextRenderer.defaultFont, g, Texts.backHint, playButton.x,
                backButton.width + 10, 0, 0xffffffff, 0xff000000);
        }
    }

    /**
     * The hide runs on every tick while state is one of the two values. This constructor never
     * sets state, so it begins at 0.
     */
    public void updateInput()
    {
        switch(state)
        {
            // these states hide the back button
            case 0x33c:
            case 0x343:
            {
                backButton.setVisible(false);
            }
            break;
        }
    }

    // The leaderboard (form BOARD):

    public static int selectedIndex;
    /**
     * The row list, rebuilt by initLabels whenever records change so its item count matches
     * records.length.
     */
    public Scroller cursor;
    /**
     * The tab strip. The id of its selected tab is what refreshLabels asks for.
     */
    public TabStrip panel;
    /** The options popup of a row. */
    public ChoicePopup scheduler;

    /**
     * Starts empty, so the first list has no rows until a reply arrives.
     */
    public RecordInfo[] records = new RecordInfo[0];

    /**
     * Builds a centred 316 by 213 leaderboard. selectedIndex is static, so a new leaderboard opens
     * on the tab last chosen in any earlier one, and updateIndex sends the first request right
     * away.
     */
    public MenuScreen(ScreenStack context) {
        this.form = BOARD;
        this.context = context;
        setSize(316, 213);
        setPosition((Screen.metrics().width - width) / 2, (Screen.metrics().height - height) / 2);

        flag = false;

        // The panel must exist before initLabels, which places the cursor at panel.getBottom() + 28.
        panel = new TabStrip(
            new ArgumentHolder(1001, Texts.categoryOptions),
            4,
            33,
            width - 8,
            23,
            76,
            this
        );

        initLabels();
        updateIndex(selectedIndex);
    }

    /**
     * Adds the tab strip's region and the list's region, which has index 1003.
     */
    public Vector boardItems() {
        Vector items = super.createItems();
        items.addElement(panel.createSubItem());
        items.addElement(cursor.boundsAt(1003, this));
        int productCount = panel.selected.id;
        return items;
    }

    /**
     * A tab click (1001) stores the tab index and requests its rows again. A row click (1003)
     * opens a popup 25 pixels to the right of the click with options 2002, 2003 and 2004; the
     * popup's id is the row index, which onEvent reads for option 2004.
     */
    public void handleEvent(HitRegion item, int xPos, int yPos) {
        int type = item.index;

        if (type != 1001) {
            if (type == 1003) {
                int idx = item.cursor.clickedIndex;
                if (idx >= 0) {
                    Vector options = new Vector();
                    options.addElement(new ArgumentHolder(2002, new String[] {Texts.titleText}));
                    options.addElement(new ArgumentHolder(2003, new String[] {Texts.subtitleText}));
                    options.addElement(new ArgumentHolder(2004, new String[] {Texts.footerText}));

                    if (options.size() > 0) {
                        String[] optionNames = new String[options.size()];
                        short[] optionValues = new short[options.size()];
                        for (int i = 0; i < options.size(); i++) {
                            ArgumentHolder option = (ArgumentHolder) options.elementAt(i);
                            optionNames[i] = option.labels[0];
                            optionValues[i] = (short) option.id;
                        }
                        scheduler = createClipped(this, xPos + 25, yPos, new ArgumentHolder(idx, optionValues, optionNames));
                    }
                }
            }
        } else {
            int index = item.cursor.clickedIndex;
            if (index >= 0) {
                selectedIndex = index;
                updateIndex(index);
            }
        }
    }

    /**
     * Final, because the constructor calls it before the object is fully built.
     */
    public final void updateIndex(int newIndex) {
        panel.setIndex(newIndex);
        refreshLabels();
    }

    /**
     * The header bar is drawn 28 pixels above the list, in the gap initLabels leaves, with columns
     * at x 20, 95, 170 and 245. Rows index records directly by list position, which holds because
     * the list is always built with records.length items.
     */
    public void drawBackground(Canvas item) {
        int savedX = item.translateX, savedY = item.translateY;
        drawBackground(item, 0, 0, width, height, Texts.boardTitle, (byte) 2, flag);
        panel.draw(item);
        // The header bar and its titles are placed from the list's corner.
        translateTo(item, savedX + cursor.x, savedY + cursor.y);
        drawPanel(item, 0, -28, cursor.width, 28, -11, 55, 56);
        TextRenderer.drawString(TextRenderer.defaultFont, item, Texts.rankHeader, 20, -15, 2, -6488, -10275328);
        TextRenderer.drawString(TextRenderer.defaultFont, item, Texts.nameHeader, 95, -15, 2, -6488, -10275328);
        TextRenderer.drawString(TextRenderer.defaultFont, item, Texts.primaryHeader, 170, -15, 2, -6488, -10275328);
        TextRenderer.drawString(TextRenderer.defaultFont, item, Texts.statusHeader, 245, -15, 2, -6488, -10275328);
        translateTo(item, savedX, savedY);
        beginList(item, cursor);

        for (int i = 0; i < cursor.itemCount; i++) {
            if (cursor.isItemVisible(i)) {
                if (i == cursor.clickedIndex) {
                    item.setColor(13136426);
                    // Highlights the clicked row across the list's full width.
                    item.fillRect(0.0F, i * cursor.itemSize, cursor.width, cursor.itemSize);
                }
                RecordInfo record = records[i];
                // The rank shown is the position plus one, so row 0 reads 1.
                TextRenderer.drawString(TextRenderer.defaultFont, item, "" + (i + 1), 20, cursor.itemSize * i + 8, 2, -3604601, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, item, record.label, 95, cursor.itemSize * i + 8, 2, -3604601, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, item, Texts.formatNumber(record.count), 170, cursor.itemSize * i + 8, 2, -3604601, -16777216);
                TextRenderer.drawString(TextRenderer.defaultFont, item, record.description, 245, cursor.itemSize * i + 8, 2, -3604601, -16777216);
            }
        }

        endList(item);
        paintComponents(item);
    }

    /**
     * Asks for the selected tab's rows: packet -22 with the tab id and then 0. The reply is
     * handled by register.
     */
    public final void refreshLabels() {
        try {
            Packet codec = new Packet((byte) -22);
            codec.write(panel.selected.id);
            codec.write(0);
            codec.send();
        } catch (Exception e) {
            Log.error(e);
        }
    }

    /**
     * On each showing the tab strip reloads and the list advances one tick.
     */
    @Override
    public void onShow() {
        if (form == BOARD) {
            panel.load();
            cursor.tick();
        }
    }

    /**
     * Fills the shown leaderboards from each packet -22, the answer to refreshLabels: a count,
     * then each row's name, value and status.
     */
    public static void register(CommandRouter router) {
        // Each shown leaderboard reads the same reply packet, in the order of the shown screens'
        // array.
        router.register((byte) -22, packet -> {
            Object[] shown = GameContext.getInstance().current.screens.toArray();
            for (int i = 0; i < shown.length; i++) {
                if (shown[i] instanceof MenuScreen && ((MenuScreen) shown[i]).form == BOARD) {
                    ((MenuScreen) shown[i]).readRecords(packet);
                }
            }
        });
    }

    /**
     * Reads a byte count, then each row's name, int value and status. records is replaced only
     * after every row is read, so a failed read keeps the old rows. The list is rebuilt either way
     * and so always matches records.
     */
    public void readRecords(Packet packet) {
        try {
            RecordInfo[] read = new RecordInfo[packet.reader.stream.readByte()];
            for (int i = 0; i < read.length; i++) {
                read[i] = new RecordInfo();
                read[i].label = packet.reader.readString();
                read[i].count = packet.reader.stream.readInt();
                read[i].description = packet.reader.readString();
            }
            records = read;
        } catch (Exception e) {
            Log.error(e);
        }
        onEvent(1002, null, null);
    }

    /**
     * The list starts at x 4, 28 below the tab strip to leave room for the header, and is 308 wide
     * and 126 high with 18-pixel rows, which fits 7 rows.
     */
    public void initLabels() {
        cursor = new Scroller((byte) 1, 4, panel.getBottom() + 28, width - 8, 126, 18, records.length);
    }

    /**
     * Event 1002 rebuilds the list. Event 2004, the third popup option, stores the chosen row's
     * name in GlobalState.lastItem, and any exception there, such as a row index outside records,
     * is silently dropped.
     */
    @Override
    public void onEvent(int eventId, Object param, HitRegion bounds) {
        switch (eventId) {
            case 1002:
                initLabels();
                break;
            case 2004:
                ArgumentHolder args = (ArgumentHolder) param;
                try {
                    GlobalState.lastItem = records[args.id].label;
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }
}
